package results

/** What an action on a lock or a person ended with, handed to the action's caller. */
interface ActionResult
