/*
 * Supplies the app's database, DAO and network stack through plain factory functions that the
 * caller chains in order. provideLoggingInterceptor feeds provideOkHttpClient, whose client feeds
 * provideRetrofit, and provideAppService turns that Retrofit into an AppService. The network
 * settings match RetrofitClient: body logging, five-minute timeouts, the RxJava 2 adapter and
 * MyJsonConverter2 over the shared gson. Each database, client or Retrofit provider call builds a
 * new instance.
 */
package com.zenvarex.bagwanisakhi.api.methods

import android.content.Context
import androidx.room.Room
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.zenvarex.bagwanisakhi.db.AppDatabase
import com.zenvarex.bagwanisakhi.utils.HiltApplication
import com.zenvarex.bagwanisakhi.utils.MyJsonConverter2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit

object AppModule {

    fun provideApplication(app: Context): HiltApplication {
        // Throws ClassCastException if the context is not a HiltApplication.
        return app as HiltApplication
    }

    fun provideAppDatabase(
        app: Context
    ) = Room.databaseBuilder(app, AppDatabase::class.java, "BAGWANISAKHI.db")
        .fallbackToDestructiveMigration()
        .build()

    fun provideAppDao(db: AppDatabase) = db.getDao()


    val gson = GsonBuilder()
        .setDateFormat(null)
        .setStrictness(Strictness.LEGACY_STRICT)
        .create()


    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY)
    }


    fun provideOkHttpClient(
        logging: HttpLoggingInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .build()
    }

    fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(AppService.ENDPOINT)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MyJsonConverter2(gson))
            .client(client)
            .build()
    }

    fun provideAppService(retrofit: Retrofit): AppService =
        retrofit.create(AppService::class.java)
}
