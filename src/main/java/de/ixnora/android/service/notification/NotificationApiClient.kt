/*
 * Declares a Retrofit endpoint that POSTs a notification body and reports only completion or
 * failure through an RxJava Completable. The body is a Notification holding a recipient, a nested
 * Message with a code and a language, and a string map of params. Gson writes each field under its
 * SerializedName key, so renaming a property leaves the JSON unchanged. Both classes keep their
 * fields private and define value equality, hashing and toString by hand over every field.
 */
package de.ixnora.android.service.notification

import com.google.gson.annotations.SerializedName

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApiClient {

    /**
     * The body is serialized using the SerializedName keys below; the returned Completable carries no
     * response body.
     */
    @POST(value = "mastercard/sms/notify")
    fun sendNotification(@Body notification: Notification): Completable

    /**
     * Equality covers recipient, message and params; message relies on Message.equals and params
     * on Map equality, so the order of map entries does not matter.
     */
    class Notification(
        @SerializedName(value = "recipient") private val recipient: String,
        @SerializedName(value = "message") private val message: Message,
        @SerializedName(value = "params") private val params: Map<String, String>
    ) {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true

                other is Notification -> when {
                    recipient != other.recipient -> false
                    message != other.message -> false
                    params != other.params -> false

                    else -> true
                }

                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = recipient.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "Notification(recipient='$recipient', message=$message, params=$params)"
        }

        /**
         * Serialized as a nested object holding only the code and lang strings.
         */
        class Message(
            @SerializedName(value = "code") private val code: String,
            @SerializedName(value = "lang") private val lang: String
        ) {
            override fun equals(other: Any?): Boolean {
                return when {
                    this === other -> true

                    other is Message -> when {
                        code != other.code -> false
                        lang != other.lang -> false
                        else -> true
                    }

                    else -> false
                }
            }

            override fun hashCode(): Int {
                var result = code.hashCode()
                result = 31 * result + lang.hashCode()
                return result
            }

            override fun toString(): String {
                return "Message(code='$code', lang='$lang')"
            }
        }
    }
}
