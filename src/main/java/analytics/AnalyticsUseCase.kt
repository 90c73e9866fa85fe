/*
 * Every event becomes one info line through Timber: the event name first, then the string form of
 * its parameter map.
 */
package analytics

import timber.log.Timber

/** Records app events; no analytics service is wired in, so events go to the log. */
class AnalyticsUseCase {

    data class Event(val name: String, val params: Map<String, String>)

    fun log(event: Event) {
        Timber.i("analytics ${event.name} ${event.params}")
    }
}
