package de.ixnora.android.ui.screen.person.addedit

import org.kodein.di.TypeReference

/**
 * Adds nothing of its own; all behaviour comes from TypeReference bound to DeviceEditorPresenter.
 */
class DeviceAccessTimeProvider : TypeReference<DeviceEditorPresenter>()
