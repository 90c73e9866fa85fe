/*
 * Resolves a country key to its dialing code through one fixed map, built when the object is first
 * used.
 */
package util

/** International dialing codes (without the leading +), by country id. */
object CountryCodes {

    /**
     * Keys must match exactly, case included. Codes run from one to three digits ("1" to "359"),
     * so callers must not assume a length and must add the plus themselves:
     * "country_picker_germany" gives "49". A picker country missing here makes phoneCode throw.
     */
    private val codes = mapOf(
        "country_picker_austria" to "43",
        "country_picker_belgium" to "32",
        "country_picker_bulgaria" to "359",
        "country_picker_croatia" to "385",
        "country_picker_cyprus" to "357",
        "country_picker_czech_republic" to "420",
        "country_picker_denmark" to "45",
        "country_picker_estonia" to "372",
        "country_picker_finland" to "358",
        "country_picker_france" to "33",
        "country_picker_germany" to "49",
        "country_picker_greece" to "30",
        "country_picker_hungary" to "36",
        "country_picker_iceland" to "354",
        "country_picker_ireland" to "353",
        "country_picker_italy" to "39",
        "country_picker_latvia" to "371",
        "country_picker_liechtenstein" to "423",
        "country_picker_lithuania" to "370",
        "country_picker_luxembourg" to "352",
        "country_picker_malta" to "356",
        "country_picker_netherlands" to "31",
        "country_picker_norway" to "47",
        "country_picker_poland" to "48",
        "country_picker_portugal" to "351",
        "country_picker_romania" to "40",
        "country_picker_slovakia" to "421",
        "country_picker_slovenia" to "386",
        "country_picker_spain" to "34",
        "country_picker_sweden" to "46",
        "country_picker_switzerland" to "41",
        "country_picker_turkey" to "90",
        "country_picker_united_kingdom" to "44",
        "country_picker_united_states" to "1"
    )

    /** The dialing code of [countryNameId]; throws NoSuchElementException for an unknown id. */
    fun phoneCode(countryNameId: String): String = codes.getValue(countryNameId)
}
