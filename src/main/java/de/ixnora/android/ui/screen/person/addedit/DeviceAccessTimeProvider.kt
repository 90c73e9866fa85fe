package de.ixnora.android.ui.screen.person.addedit

import jl.a0_2

/**
 * Adds nothing of its own; all behaviour comes from a0_2 bound to DeviceEditorPresenter.
 */
class DeviceAccessTimeProvider : a0_2<DeviceEditorPresenter>()
