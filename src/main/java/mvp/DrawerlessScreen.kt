package mvp

/** Marks a screen or dialog shown outside the home drawer, on the activity's router over the drawer shell. */
interface DrawerlessScreen
