/*
 * Upserts a Tapkey grant for a permission by deleting any existing grant and creating a new one.
 * createOrUpdateGrant gets the grant id either from the stored permission or by scanning the
 * lock's grants. It encodes the schedule as Base64 custom data, then chains delete and create; a
 * duplicate or 409 on create triggers a lookup, a delete and one retry. On success it sends a
 * detached notification and writes the new grant id back to the permission table. The nested
 * function objects are the RxJava operators plugged into that chain.
 */
package de.ixnora.android.service.tapkey.sync

import android.util.Base64
import usecase.PrepareOssDataUseCase
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import de.ixnora.android.service.tapkey.model.Grant
import payload.EncodingResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import interactor.AppModeInteractor
import java.util.Date
import java.util.concurrent.TimeUnit
import de.ixnora.android.service.notification.NotificationApiService
import permission.PermissionModel
import payload.TapKeyCardIdGenerator
import payload.CustomData
import timber.log.Timber
import payload.CustomDataEncoder
import disposables.addToDisposables

/**
 * Creates or updates (upserts) the grant of a permission through [TapkeyApiService].
 */
class AddOrUpdateGrantCommand(
    private val tapkeyApiService: TapkeyApiService,
    private val appDatabase: AppDatabase,
    private val appModeInteractor: AppModeInteractor,
    private val tapKeyCardIdGenerator: TapKeyCardIdGenerator,
    private val notificationApiService: NotificationApiService,
    private val prepareOssDataUseCase: PrepareOssDataUseCase
) {
    fun createOrUpdateGrant(permissionModel: PermissionModel): Single<Unit> {
        // A person without a contactId or a device without a boundLockId fails the Single at once,
        // before any network call.
        val lockId = permissionModel.person.contactId ?: return Single.error(PersonNotMobileKeyError(permissionModel.person.id))
        val boundDeviceId = permissionModel.device.boundLockId ?: return Single.error(DeviceNotMobileKeyError())

        Timber.d("GRANTS - permissionModel.person.contactId - ${permissionModel.person.contactId}")
        Timber.d("GRANTS - permissionModel.device.boundLockId - ${permissionModel.device.boundLockId}")
        Timber.d("GRANTS - permissionModel.grantId - ${permissionModel.grantId}")

        // Each subscription queries the lock's grants again, so this Single serves both the first
        // lookup and the duplicate recovery.
        val singleIfPermissionExists =
            tapkeyApiService.getGrantsForLock(lockId).map(GrantIdFinder(boundDeviceId))

        // A stored non-empty grantId skips the network lookup. A null or empty one falls back to
        // scanning, which yields "" when no grant matches.
        val singleGrantId = permissionModel.grantId?.takeIf { it.isNotEmpty() }?.let { Single.just(it) }
            ?: singleIfPermissionExists

        // encodePermissionModel runs when this lambda executes, not when createGrant is
        // subscribed. On the OSS path it blocks the calling thread.
        return singleGrantId.flatMap { scheduleGrantId ->
            val createGrant = tapkeyApiService.createGrant(
                lockId,
                boundDeviceId,
                permissionModel.person.validFrom?.let { Date(it.time) } ?: Date(),
                permissionModel.person.validUntil?.let { Date(it.time) },
                encodePermissionModel(permissionModel)
            ).map(GrantIdExtractor)
            // If create reports a duplicate, the existing grant is deleted and createGrant is
            // subscribed once more; errors from that retry propagate.
            val createdGrantId = createGrant.onErrorResumeNext(
                DuplicateGrantRecovery(
                singleIfPermissionExists,
                createdGrantId = createGrant,
                command = this
            ))

            // A blank id means no grant exists yet, so the code only creates. Otherwise it deletes
            // the old grant first, treating 404 as already gone, and then creates a new one, so an
            // update always yields a new grant id.
            if (scheduleGrantId.isBlank()) {
                Timber.d("GRANTS - createGrant")
                createdGrantId
            } else {
                Timber.d("GRANTS - updateGrant")
                fetchGrantWithDelay(scheduleGrantId)
                    .onErrorResumeNext(NotFoundMapper)
                    .andThen(createdGrantId)
            }
        }.doOnSuccess(NotificationSender(permissionModel, this)).doOnSuccess {
            appDatabase.permissionDao()
                .updateGrantId(it, permissionModel.id.deviceUuid, permissionModel.id.personUuid)
        }.map(NoOpConsumer)
    }

    private fun encodePermissionModel(permissionModel: PermissionModel): String {
        val tapKeyCardIdNumber = tapKeyCardIdGenerator.generateIdNumber(permissionModel.person.userId)
        val result =
            if (permissionModel.dataFormat.isTapkeyFormat) {
                CustomDataEncoder.buildCustomData(
                    CustomDataEncoder.encodeSchedule(CustomDataEncoder.createSchedule(permissionModel, appModeInteractor.appMode)),
                    tapKeyCardIdNumber,
                    tapkeyMobileKeyType
                )
            } else {
                val scheduleBytes = prepareOssDataUseCase.execute(PrepareOssDataUseCase.Params(
                    permissionModel = permissionModel
                ))
                    .map(ByteTransformer(tapKeyCardIdNumber))
                    .onErrorResumeNext(ScheduleErrorMapper)
                    .blockingGet()
                scheduleBytes
            }
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        val data = Base64.encodeToString(result, Base64.NO_WRAP)
        return data
    }

    /**
     * Deletes the grant, then delays completion by 100 ms before the following create is
     * subscribed.
     */
    private fun fetchGrantWithDelay(grantId: String): Completable =
        tapkeyApiService.deleteGrant(grantId)
            .delay(100, TimeUnit.MILLISECONDS)


    /**
     * If no permission matches the data's device and person uuids, this completes with Unit
     * without contacting Tapkey.
     */
    fun updateGrantForData(scheduleCustomData: CustomData): Single<Unit> {
        val permissionModel = appDatabase.permissionDao()
            .findPermission(scheduleCustomData.deviceUuid, scheduleCustomData.personUuid)
        return permissionModel?.let { createOrUpdateGrant(permissionModel) } ?: Single.just(Unit)
    }


    private class GrantIdFinder(
        private val boundDeviceId: String,
    ) : Function<List<Grant>, String> {
        override fun apply(grants: List<Grant>): String {
            // Returns "" rather than null when no grant is bound to the device, and
            // createOrUpdateGrant treats that as a create.
            return grants.firstOrNull { it.boundLockId == boundDeviceId }?.id ?: ""
        }
    }

    private class FetchGrantMapper(
        private val command: AddOrUpdateGrantCommand
    ) : Function<String, CompletableSource> {
        override fun apply(grantId: String): CompletableSource = with(command) {
            return fetchGrantWithDelay(grantId)
        }
    }

    private class DuplicateGrantRecovery(
        private val grantIdSingle: Single<String>,
        private val createdGrantId: Single<String>,
        private val command: AddOrUpdateGrantCommand
    ) : Function<Throwable, SingleSource<String>> {
        override fun apply(throwable: Throwable): SingleSource<String> {
            // Matches either the Tapkey error code "Duplicate" or HTTP 409. Any other error,
            // including non-Tapkey ones, is emitted again unchanged.
            if (throwable is TapkeyErrorResponseException) {
                if (throwable.errorCode == ERROR_CODE_DUPLICATE ||
                    throwable.httpStatusCode == HTTP_CONFLICT
                ) {
                    return grantIdSingle
                        .flatMapCompletable(
                            FetchGrantMapper(command))
                        .andThen(createdGrantId)
                }
            }
            return Single.error(throwable)
        }
    }

    private object GrantIdExtractor : Function<Grant, String> {
        /**
         * A grant without an id throws NullPointerException here, and RxJava turns that into an
         * error of the create Single.
         */
        override fun apply(grant: Grant): String = grant.id!!

    }

    private class NotificationSender(
        private val permissionModel: PermissionModel,
        private val command: AddOrUpdateGrantCommand
    ) : Consumer<String> {
        override fun accept(grantId: String) {
            // Keyed on person.userId, not contactId; with no userId nothing is sent. Errors are
            // only logged, so a failed notification never fails the grant.
            permissionModel.person.userId?.let { contactId ->
                addToDisposables(
                    command.notificationApiService.sendNotification(contactId)
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(
                            onComplete = {
                                Timber.d("Notification is sent: $contactId")
                            },
                            onError = {
                                Timber.e(it, "Notification failed: $contactId")
                            }
                        )
                )
            }
        }
    }

    private object NotFoundMapper : Function<Throwable, CompletableSource> {
        override fun apply(throwable: Throwable): CompletableSource {
            // Only 404 is swallowed, for example a stored grantId already removed on the server.
            // Other delete errors abort the update.
            return if (throwable is TapkeyErrorResponseException &&
                throwable.httpStatusCode == HTTP_NOT_FOUND
            ) {
                Completable.complete()
            } else {
                Completable.error(throwable)
            }
        }

    }

    /**
     * Discards the grant id so callers receive Single<Unit>.
     */
    private object NoOpConsumer : Function<String, Unit> {
        override fun apply(t: String) {
            // no-op
        }
    }


    private class ByteTransformer(
        private val bytesTapKeyCardId: ByteArray
    ) : Function<EncodingResult, ByteArray> {
        /**
         * Combines the OSS encoding with the card id bytes and the mobile key type byte.
         */
        override fun apply(encodingResult: EncodingResult): ByteArray =
            encodingResult.buildCustomData(bytesTapKeyCardId, tapkeyMobileKeyType)
    }

    private object ScheduleErrorMapper : Function<Throwable, SingleSource<ByteArray>> {
        override fun apply(throwable: Throwable): SingleSource<ByteArray> {
            return Single.error(CustomDataForScheduleGenerationFailed(throwable))
        }
    }

    /**
     * personUuid carries the person's id for callers that handle the missing contactId.
     */
    class PersonNotMobileKeyError(
        val personUuid: String
    ) : Exception()

    class DeviceNotMobileKeyError : Exception()

    class CustomDataForScheduleGenerationFailed(throwable: Throwable) :
        Exception(throwable)

    private companion object {
        private const val ERROR_CODE_DUPLICATE = "Duplicate"
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_CONFLICT = 409
        /**
         * Key type byte written into every custom data payload, on both the Tapkey and OSS paths.
         */
        private const val tapkeyMobileKeyType = 92.toByte()
    }
}
