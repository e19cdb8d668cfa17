package com.garsatia.sharedtemp.model.schemes

import android.os.Parcelable
import com.garsatia.threeDS2.main.common.utils.Extensions.orFalse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * <p> Represents a card scheme supported by the SDK, including its metadata and associated
 * SDK certificates. </p>
 **/
@Serializable
@Parcelize
data class NewCardScheme(
   @SerialName("rId")
   @Required
   var rid: String = "",

   @SerialName("name")
   @Required
   var cardName: String? = "",

   @SerialName("company")
   @Required
   var company: String? = "",

   @SerialName("sdkCertificates")
   var sdkCertificates : List<Certificate>? = null,

   @SerialName("sdkLogos")
   var sdkLogos: SdkLogos? = null

)  : Parcelable {

   // Cached on first access: the first certificate whose validity window covers the current date
   @SerialName("_currentCertificate")
   var currentCertificate: Certificate? = null
      get() {
         // Only a non-null result is cached. When no certificate qualifies, the list is scanned
         // again on every read.
         if (field == null) {
            // All four bounds must pass. The order of the list decides which certificate wins when
            // several are valid.
            field = sdkCertificates?.firstOrNull { certificate ->
               return@firstOrNull !isNotYetValid(certificate.certificateNotBefore)
                       && !isNotYetValid(certificate.caCertificateNotBefore)
                       && !isExpired(certificate.caCertificateNotAfter)
                       && !isExpired(certificate.certificateNotAfter)
            }
         }
         return field
      }
      private set

   /**
    * Checks whether the current certificate is expired or not valid yet.
    *
    *  @return `true` if the card scheme is expired or not yet valid, `false` otherwise.
    */
   fun isCardschemeExpired(): Boolean {
      // With no current certificate none of the scheme's certificates is valid now, so the scheme
      // is reported as expired.
      return currentCertificate == null
              || isExpired(currentCertificate?.caCertificateNotAfter)
              || isExpired(currentCertificate?.certificateNotAfter)
              || isNotYetValid(currentCertificate?.caCertificateNotBefore)
              || isNotYetValid(currentCertificate?.certificateNotBefore)
   }

   /**
    * Helper to check for expiry date with safe date parsing
    * @param expiryDate the expiration date string
    * @return true if expired, false otherwise
    */
   private fun isExpired(expiryDate: String?): Boolean {
      return try {
         expiryDate?.let {
            val normalizedDate = normalizeDateTime(it)
            val date = normalizedDate.parseDate()
            val currentDate = Date()
            date.isBefore(currentDate)
         }.orFalse()
      } catch (ex: Exception) {
         // Invalid date format - treated as not expired
         false
      }
   }

   /**
    * Checks if a certificate's validity date has not yet started
    * @param notBeforeDate the date from which validity starts
    * @return true if certificate is not yet valid, false otherwise
    */
   private fun isNotYetValid(notBeforeDate: String?): Boolean {
      return try {
         notBeforeDate?.let {
            val normalizedDate = normalizeDateTime(notBeforeDate)
            normalizedDate.parseDate()?.isAfter(Date()) ?: false
         }.orFalse()
      } catch (ex: Exception) {
         // An unparsable start date counts as already valid, so a bad value never blocks a
         // certificate.
         false
      }
   }

   /**
    * Parses this date string and returns the corresponding Date object
    * @return parsed Date, or null if this string is null; throws if the format is invalid
    */
   private fun String?.parseDate(): Date? {
      return this?.let {
         // A new formatter is built on every call because SimpleDateFormat holds mutable state.
         // Parsing stops at the end of the pattern, so any trailing text after the seconds is
         // ignored.
         val formatter = SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault())
         formatter.parse(it)
      }
   }

   /**
    * Extension function to check if this date is before another date
    */
   private fun Date?.isBefore(other: Date): Boolean {
      // The comparison is inclusive: a date exactly equal to now already counts as expired.
      return this?.let { it.compareTo(other) <= 0 }.orFalse()
   }

   /**
    * Extension function to check if this date is after another date
    */
   private fun Date?.isAfter(other: Date): Boolean {
      // The comparison is inclusive: a start date equal to now counts as not yet valid.
      return this?.let { it.compareTo(other) >= 0 }.orFalse()
   }

   /**
    * Normalizes a date time string by replacing the date/time separator and dropping the time zone marker
    * @param dateTime the date time string to normalize
    * @return normalized date string, or null if the input is null
    */
   private fun normalizeDateTime(dateTime: String?): String? {
      // Turns "2024-01-31T10:00:00Z" into "2024-01-31 10:00:00" to match DATE_TIME_FORMAT. The
      // trailing Z is removed, not applied, so the time is read in the device's default zone
      // instead of UTC.
      return dateTime?.replace(DATE_TIME_SEPARATOR, " ")?.replace(TIME_ZONE, "")
   }

   companion object {
      private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
      private const val TIME_ZONE = "Z"
      private const val DATE_TIME_SEPARATOR = "T"
   }
}
