/*
 * Maps each directory server registration ID, exposed as `value`, to a card scheme display name,
 * two environment flags and drawable IDs for light and dark logos in horizontal and vertical
 * layouts. The enum entries are fixed data. The companion's `getSize` is the only logic: it reads
 * the flags to count how many entries apply to a given SDK environment. It maps the live
 * environments to `isInLive` and the staging environments to `isInStaging`, and it always leaves
 * out the `GENERIC` entry.
 */
package com.garsatia.core.transaction.model.repositories

import androidx.annotation.Keep
import com.garsatia.core.initialization.ThreeDSInitializerContract
import com.garsatia.threeDS2.main.common.utils.enums.ValuedEnumContract
import com.garsatia.threeds2service.R

/**
 * `isInStaging` and `isInLive` are read only by `getSize` here. The logo fields are nullable, but
 * only `GENERIC` sets them to null, so code reading a logo must handle null for that entry.
 */
internal enum class DirectoryServerRegistrationIDs(
    override val value: String,
    val cardSchemeName: String,
    val isInStaging: Boolean,
    val isInLive: Boolean,
    val logoHorizontal: Int?,
    val darkLogoHorizontal: Int?,
    val logoVertical: Int?,
    val darkLogoVertical: Int?
) : ValuedEnumContract<String> {


    /**
     * Mastercard is counted only for live environments, and its dark variants point to separate
     * reversed drawables rather than reusing the light ones.
     */
    @Keep
    MASTERCARD(
        value = "A000000004",
        cardSchemeName = "Mastercard",
        isInStaging = false,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_pos,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_rev,
        logoVertical =
        R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_pos,
        darkLogoVertical = R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_rev
    ),
    /**
     * Visa has both flags set, so `getSize` counts it for staging and for live environments alike.
     */
    @Keep
    VISA(
        value = "A000000003",
        cardSchemeName = "Visa",
        isInStaging = true,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ic_visa_light,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ic_visa_dark,
        logoVertical =
        R.drawable.garsatia_drawable_ic_visa_light,
        darkLogoVertical = R.drawable.garsatia_drawable_ic_visa_dark
    ),
    @Keep
    AMEX(
        value = "A000000025",
        cardSchemeName = "AMEX",
        isInStaging = true,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ds_logo_amex,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ds_logo_amex_dark,
        logoVertical =
        R.drawable.garsatia_drawable_ds_logo_amex,
        darkLogoVertical = R.drawable.garsatia_drawable_ds_logo_amex_dark
    ),
    @Keep
    DINERS(
        value = "A000000152",
        cardSchemeName = "DINERS",
        isInStaging = true,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ds_logo_diners_horizontal,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ds_logo_diners_horizontal,
        logoVertical =
        R.drawable.garsatia_drawable_ds_logo_diners_vertical,
        darkLogoVertical = R.drawable.garsatia_drawable_ds_logo_diners_vertical
    ),
    /**
     * Union is counted only for staging environments, and the same drawable fills all four logo
     * slots in light and dark modes.
     */
    @Keep
    UNION(
        value = "A000000333",
        cardSchemeName = "China Union Pay",
        isInStaging = true,
        isInLive = false,
        logoHorizontal = R.drawable.garsatia_drawable_ds_logo_cu,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ds_logo_cu,
        logoVertical =
        R.drawable.garsatia_drawable_ds_logo_cu,
        darkLogoVertical = R.drawable.garsatia_drawable_ds_logo_cu
    ),
    /**
     * JCB is counted only for live environments, and it uses the same drawable for all four logo
     * slots.
     */
    @Keep
    JCB(
        value = "A000000065",
        cardSchemeName = "JCB",
        isInStaging = false,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_pic_logo_01,
        darkLogoHorizontal = R.drawable.garsatia_drawable_pic_logo_01,
        logoVertical =
        R.drawable.garsatia_drawable_pic_logo_01,
        darkLogoVertical = R.drawable.garsatia_drawable_pic_logo_01
    ),
    @Keep
    CB(
        value = "A000000042",
        cardSchemeName = "CB",
        isInStaging = true,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ds_logo_cb,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ds_logo_cb,
        logoVertical =
        R.drawable.garsatia_drawable_ds_logo_cb,
        darkLogoVertical = R.drawable.garsatia_drawable_ds_logo_cb
    ),
    /**
     * Both flags are false, so `getSize` never counts this entry for any environment. It reuses
     * the Mastercard drawables.
     */
    @Keep
    ULTESTS(
        value = "U000000001",
        cardSchemeName = "UL Tests Platform RSA",
        isInStaging = false,
        isInLive = false,
        logoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_pos,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_rev,
        logoVertical =
        R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_pos,
        darkLogoVertical = R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_rev
    ),
    /**
     * Like `ULTESTS`, both flags are false, so `getSize` never counts this entry, and it reuses
     * the Mastercard drawables.
     */
    @Keep
    ULTESTSEC(
        value = "U000000002",
        cardSchemeName = "UL Tests Platform EC",
        isInStaging = false,
        isInLive = false,
        logoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_pos,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_rev,
        logoVertical =
        R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_pos,
        darkLogoVertical = R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_rev
    ),
    /**
     * This mock entry and the two after it have both flags set, so they are counted in every
     * staging and live size. All three reuse the Mastercard drawables.
     */
    @Keep
    DSA(
        value = "M000000003",
        cardSchemeName = "mock-directory-server-a",
        isInStaging = true,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_pos,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_rev,
        logoVertical =
        R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_pos,
        darkLogoVertical = R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_rev
    ),
    @Keep
    DSB(
        value = "M000000004",
        cardSchemeName = "mock-directory-server-b",
        isInStaging = true,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_pos,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_rev,
        logoVertical =
        R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_pos,
        darkLogoVertical = R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_rev
    ),
    @Keep
    DSC(
        value = "M000000025",
        cardSchemeName = "mock-acs-server-c",
        isInStaging = true,
        isInLive = true,
        logoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_pos,
        darkLogoHorizontal = R.drawable.garsatia_drawable_ic_mc_idcheck_hrz_rgb_rev,
        logoVertical =
        R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_pos,
        darkLogoVertical = R.drawable.garsatia_drawable_ic_mc_idcheck_vrt_rgb_rev
    ),


    /**
     * The entry has both flags false and all logos null. `getSize` also removes it explicitly by
     * value, so it stays excluded even if its flags change.
     */
    @Keep
    GENERIC(
        value = "XXXXX",
        cardSchemeName = "",
        isInStaging = false,
        isInLive = false,
        logoHorizontal = null,
        darkLogoHorizontal = null,
        logoVertical =
        null,
        darkLogoVertical = null
    );

    @Keep
    companion object {
        /**
         * The method keeps entries whose live flag is set when the environment is `EuLive` or
         * `UsLive`, or whose staging flag is set when it is `EuStaging` or `UsStaging`. For
         * example, a live environment counts Mastercard, Visa, Amex, Diners, JCB, CB and the three
         * mock entries, giving 9. A staging environment counts Visa, Amex, Diners, Union, CB and
         * the three mock entries, giving 8. An environment matching none of the four types returns
         * 0.
         */
        fun getSize(environment: ThreeDSInitializerContract.SdkEnvironment): Int {
            return values().filter {
                (it.isInLive && (environment is ThreeDSInitializerContract.SdkEnvironment.EuLive ||
                        environment is ThreeDSInitializerContract.SdkEnvironment.UsLive)
                        ) || (it.isInStaging && (environment is ThreeDSInitializerContract.SdkEnvironment.EuStaging ||
                        environment is ThreeDSInitializerContract.SdkEnvironment.UsStaging
                        ))
            }.filterNot {
                // The comparison is by value string rather than by entry identity, so any entry
                // that shared `GENERIC`'s value would also be dropped from the count.
                it.value == GENERIC.value
            }.size


        }
    }
}
