/*
 * Sends the event unchanged to the use case's log.
 */
package tracking

import analytics.AnalyticsUseCase

fun AnalyticsUseCase.track(event: AnalyticsUseCase.Event) = log(event)
