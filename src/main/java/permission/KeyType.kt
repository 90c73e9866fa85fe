package permission

/** The medium a permission is given on. */
enum class KeyType { MOBILE_KEY, TRANSPONDER }
