/*
 * Reads the three parts of the plan in one callable on each subscription. Its result is what
 * RenderLockingPlanDataUseCase takes, and that use case looks up each person-device cell in the
 * permission set.
 */
package de.ixnora.android.domain.usecase.exportlockingplan

import de.ixnora.android.service.database.AppDatabase
import io.reactivex.rxjava3.core.Single
import model.Device
import permission.PermissionModel
import person.Person

/**
 * Reads the locking plan from the database: the devices, the persons and who may open what. A
 * plan without devices or without persons has nothing to export ([NoDataToExportException]).
 */
class PrepareLockingPlanDataUseCase(private val database: AppDatabase) {

    class LockingPlan(
        val devices: List<Device>,
        val persons: List<Person>,
        val permissions: Set<PermissionModel.Id>
    )

    fun execute(params: Unit): Single<LockingPlan> = Single.fromCallable {
        val plan = LockingPlan(
            database.deviceDao().getAll(),
            database.personDao().getAll(),
            database.permissionDao().getAll().map { it.id }.toSet()
        )
        /**
         * Only missing devices or missing persons fail. A plan with both but no permissions is
         * still exported, as an empty grid.
         */
        if (plan.devices.isEmpty() || plan.persons.isEmpty()) throw NoDataToExportException()
        plan
    }
}
