/*
 * Registers the Tapkey sync stack with Kodein: the database and token store, the REST clients
 * built by the private retrofit helper, the sync commands, the command invoker with its
 * SinglesChain, and the interactors above them. Every binding is a singleton, so all callers share
 * one instance, built the first time it is asked for. Each instance() call is resolved by the
 * parameter type it fills, from this module or another. All Retrofit clients share tapkeyGson, so
 * dates are read and written with TapkeyApiServiceImpl.DATE_FORMAT. They also use synchronous
 * RxJava3 call adapters, so every request runs on the thread that subscribes to it.
 */
package de.ixnora.android.di

import analytics.AnalyticsUseCase
import android.content.Context
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import connectivity.ConnectivityObserver
import usecase.PrepareOssDataUseCase
import de.ixnora.android.domain.BackgroundSyncInteractor
import de.ixnora.android.domain.tapkey.PreparePersonChangedDataUseCase
import de.ixnora.android.domain.tapkey.SinglesChain
import de.ixnora.android.domain.tapkey.SyncTapkeyCommandInvoker
import de.ixnora.android.domain.tapkey.SyncTapkeyInteractor
import de.ixnora.android.domain.tapkey.TapkeyInteractor
import de.ixnora.android.domain.tapkey.logging.TapkeyLogInteractor
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.notification.NotificationApiClient
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyApiServiceImpl
import de.ixnora.android.service.tapkey.TapkeyRestApi
import de.ixnora.android.service.tapkey.TapkeyStore
import de.ixnora.android.service.tapkey.logging.TapkeyLogsApiClient
import de.ixnora.android.service.tapkey.sync.AddContactCommand
import de.ixnora.android.service.tapkey.sync.AddOrUpdateGrantCommand
import de.ixnora.android.service.tapkey.sync.RemoveContactCommand
import interactor.AppModeInteractor
import de.ixnora.android.service.notification.NotificationApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import payload.TapKeyCardIdGenerator
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Tapkey sync, its API clients and the app database. */
val tapkeyModule = Kodein.Module("tapkey") {
    // The database is created from the bound Context and shared by the store, the commands and the
    // invoker.
    bind<AppDatabase>() with singleton { AppDatabase.create(instance()) }
    bind<TapkeyStore>() with singleton { TapkeyStore(instance()) }
    bind<TapkeyApiService>() with singleton {
        // The client's interceptor must reach the service's authInterceptor, but the service needs
        // the API built with that client. The lateinit var breaks this cycle and is set in also
        // right after construction. No request can run before then, because requests only start
        // through the service.
        lateinit var service: TapkeyApiServiceImpl
        // The interceptor reads service.authInterceptor on each call, not when the client is
        // built, so it always uses the assigned service.
        val api = retrofit(ServiceUrls.tapkey, Interceptor { service.authInterceptor.intercept(it) })
            .create(TapkeyRestApi::class.java)
        TapkeyApiServiceImpl(api, instance(), tapkeyGson).also { service = it }
    }
    bind<NotificationApiService>() with singleton {
        // Backend clients get no interceptors, so their requests go out without the Tapkey
        // authentication.
        NotificationApiService(retrofit(ServiceUrls.backend).create(NotificationApiClient::class.java))
    }
    bind<TapkeyLogInteractor>() with singleton {
        val context: Context = instance()
        // versionName can be null; an empty string is sent in that case so the constructor always
        // gets a String.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        TapkeyLogInteractor(retrofit(ServiceUrls.backend).create(TapkeyLogsApiClient::class.java), version)
    }
    bind<TapkeyInteractor>() with singleton { TapkeyInteractor(instance()) }
    bind<AppModeInteractor>() with singleton { AppModeInteractor() }
    bind<AnalyticsUseCase>() with singleton { AnalyticsUseCase() }
    bind<ConnectivityObserver>() with singleton { ConnectivityObserver(instance()) }
    bind<AddOrUpdateGrantCommand>() with singleton {
        // TapKeyCardIdGenerator and PrepareOssDataUseCase are created here and are not bound, so
        // only this command holds these instances.
        AddOrUpdateGrantCommand(instance(), instance(), instance(), TapKeyCardIdGenerator(), instance(), PrepareOssDataUseCase())
    }
    bind<AddContactCommand>() with singleton { AddContactCommand(instance(), instance()) }
    bind<RemoveContactCommand>() with singleton { RemoveContactCommand(instance()) }
    bind<SyncTapkeyCommandInvoker>() with singleton {
        // The invoker gets its own SinglesChain, so clearing that chain on pause touches only the
        // sync tasks.
        SyncTapkeyCommandInvoker(instance(), instance(), instance(), instance(), instance(), instance(), SinglesChain(TASK_TIMEOUT_SECONDS))
    }
    bind<SyncTapkeyInteractor>() with singleton {
        SyncTapkeyInteractor(instance(), instance(), instance(), instance(), PreparePersonChangedDataUseCase())
    }
    bind<BackgroundSyncInteractor>() with singleton {
        // WorkManager is looked up with the container's Context when this singleton is first
        // requested.
        BackgroundSyncInteractor(instance(), instance(), WorkManager.getInstance(instance<Context>()))
    }
}

/** A whole sync task, Tapkey retries (5 + 10 + 15 s) included. */
private const val TASK_TIMEOUT_SECONDS = 120L

/**
 * One Gson serves both the Retrofit converters and TapkeyApiServiceImpl, so both sides parse dates
 * the same way.
 */
private val tapkeyGson: Gson = GsonBuilder().setDateFormat(TapkeyApiServiceImpl.DATE_FORMAT).create()

/**
 * Each call builds a new OkHttpClient, so every API client gets its own connection pool.
 * Interceptors are added as application interceptors, in argument order.
 */
private fun retrofit(baseUrl: String, vararg interceptors: Interceptor): Retrofit {
    val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(tapkeyGson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .build()
}
