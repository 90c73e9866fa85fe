/*
 * Binds the session state, its interactors and lifecycle manager, and the billing and licence
 * services behind them. Everything is a singleton, so all screens share one state. The lifecycle
 * tracker is eager, so it exists as soon as the container is built. Parts that schedule background
 * work get WorkManager from the context directly. BillingApi, BillingFlowLauncher and
 * PurchaseUpdates all resolve to the same single object.
 */
package de.ixnora.android.di

import lifecycle.LifecycleTracker
import androidx.work.WorkManager
import de.ixnora.android.domain.BillingInteractor
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.domain.SessionLifecycleManager
import de.ixnora.android.domain.usecase.store.GetProductsUseCase
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.billing.BillingFlowLauncher
import de.ixnora.android.service.billing.LicenceServer
import de.ixnora.android.service.billing.PurchaseUpdates
import de.ixnora.android.service.fwu.FirmwareUpdateWorkScheduler
import de.ixnora.android.service.mobilekeys.MobileKeysDataSyncWorker
import de.ixnora.android.stubs.FirebaseStandIn
import de.ixnora.android.stubs.LicenceServerStandIn
import de.ixnora.android.stubs.PlayBillingStandIn
import products.LoadFeatureProductsUseCase
import products.TrackNotConsumedPurchasesForMasterCardUseCase
import interactor.FeatureInteractor
import interactor.SessionInfoProvider
import interactor.AppNotificationsInteractor
import interactor.DomDeviceInteractor
import interactor.SensitiveDataInteractor
import interactor.TapkeySessionInteractor
import purchase.BalanceChecker
import store.PurchasesStore
import store.SensitiveDataStore
import store.SessionMemoryStore
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.eagerSingleton
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import purchase.CancelPurchasesTestUseCase
import store.VoucherStore
import firebase.FirebaseDataSource
import firebase.PrefetchFirebaseDataUseCase
import usecase.CanBuyProductUseCase
import usecase.CheckVoucherValidityUseCase
import scanning.RestartScannerInteractor
import scanning.SafeBluetoothScanner

/** Session lifecycle, billing and licence state. */
val sessionModule = Kodein.Module("session") {
    // session
    bind<SessionMemoryStore>() with singleton { SessionMemoryStore() }
    // The store and its interactor are singletons, so every reader sees the same sensitive data.
    bind<SensitiveDataStore>() with singleton { SensitiveDataStore(instance()) }
    bind<SensitiveDataInteractor>() with singleton { SensitiveDataInteractor(instance(), instance()) }
    // The device interactor, the firmware-update scheduler and the scanners are process-wide
    // singletons too, built only when first injected.
    bind<DomDeviceInteractor>() with singleton { DomDeviceInteractor(instance()) }
    bind<FirmwareUpdateWorkScheduler>() with singleton { FirmwareUpdateWorkScheduler(instance()) }
    // Four dependencies resolved by type; MainActivity starts the stored session through this
    // instance in onStart.
    bind<SessionInteractor>() with singleton {
        SessionInteractor(instance(), instance(), instance(), instance())
    }
    bind<AppNotificationsInteractor>() with singleton { AppNotificationsInteractor(instance()) }
    bind<TapkeySessionInteractor>() with singleton { TapkeySessionInteractor(instance(), instance(), instance()) }
    bind<SafeBluetoothScanner>() with singleton { SafeBluetoothScanner(instance(), instance()) }
    bind<RestartScannerInteractor>() with singleton { RestartScannerInteractor(instance()) }
    // made with the container, so it sees every activity start
    bind<LifecycleTracker>() with eagerSingleton { LifecycleTracker(instance()) }
    bind<FirebaseDataSource>() with singleton { FirebaseStandIn() }
    bind<PrefetchFirebaseDataUseCase>() with singleton { PrefetchFirebaseDataUseCase(instance()) }
    bind<BalanceChecker>() with singleton {
        // Given the worker's class rather than an instance, because WorkManager creates workers
        // itself.
        BalanceChecker(WorkManager.getInstance(instance()), MobileKeysDataSyncWorker::class.java)
    }
    bind<SessionLifecycleManager>() with singleton {
        // Twelve constructor arguments resolved by type; WorkManager is fetched from the context,
        // not from the container.
        SessionLifecycleManager(
            instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), WorkManager.getInstance(instance()), instance(), instance(), instance(), instance()
        )
    }

    // billing and licence: Play billing and the licence server are stand-ins (README)
    // One instance under its interfaces only: Kodein 6 finds a type bound together with a subtype
    // (PlayBillingStandIn under its own name) ambiguous for the classes that inject it.
    bind<BillingApi>() with singleton { PlayBillingStandIn() }
    // The cast relies on BillingApi being bound to PlayBillingStandIn above; a different binding
    // there makes this lookup throw ClassCastException.
    bind<BillingFlowLauncher>() with singleton { instance<BillingApi>() as PlayBillingStandIn }
    // Resolves the same singleton, so launches and purchase updates go through one object.
    bind<PurchaseUpdates>() with singleton { instance<BillingApi>() as PlayBillingStandIn }
    bind<LicenceServer>() with singleton { LicenceServerStandIn() }
    bind<GetProductsUseCase>() with singleton { GetProductsUseCase(instance()) }
    // A singleton, so all its users share one store.
    bind<PurchasesStore>() with singleton { PurchasesStore() }
    bind<LoadFeatureProductsUseCase>() with singleton { LoadFeatureProductsUseCase(instance(), instance()) }
    bind<TrackNotConsumedPurchasesForMasterCardUseCase>() with singleton {
        TrackNotConsumedPurchasesForMasterCardUseCase(instance(), instance(), instance())
    }
    bind<FeatureInteractor>() with singleton { FeatureInteractor(instance(), instance()) }
    bind<SessionInfoProvider>() with singleton { SessionInfoProvider(instance()) }
    bind<CanBuyProductUseCase>() with singleton { CanBuyProductUseCase(instance()) }
    bind<CheckVoucherValidityUseCase>() with singleton { CheckVoucherValidityUseCase(instance()) }
    bind<CancelPurchasesTestUseCase>() with singleton { CancelPurchasesTestUseCase(instance(), instance()) }
    bind<VoucherStore>() with singleton { VoucherStore(instance()) }
    // Nine dependencies resolved by type; one instance for the process, shared by every class that
    // injects it.
    bind<BillingInteractor>() with singleton {
        BillingInteractor(
            instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance()
        )
    }
}
