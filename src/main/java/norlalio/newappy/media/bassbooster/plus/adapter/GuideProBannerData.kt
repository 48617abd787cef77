/*
 * One banner page: a drawable resource id and its title text.
 */
package norlalio.newappy.media.bassbooster.plus.adapter

data class GuideProBannerData(val drawableRes:Int,val title: String)
