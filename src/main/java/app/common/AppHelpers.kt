/*
 * Holds app-wide static helpers: building ad configurations for splash, full-screen and onboarding
 * content slots from remote flags, reading and deserializing access tokens, inspecting views,
 * fixed chat scripts, host-name canonicalization with an IPv6 parser, saturating time differences,
 * and per-activity global-layout listener bookkeeping. The ad builders share one pattern: a flag
 * source decides which ids are used and whether the request is flagged, adUnitIdOf packs one to
 * three ids into a holder, and an AdConfig carries that holder together with a preload key.
 * canonicalizeHost hands any host containing a colon to parseIpv6Address. attachLayoutListener and
 * detachLayoutListener share LayoutObserver.observers, keyed by activity hash code, and are called
 * as a pair for each activity.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import ads.AdConfig
import app.admanager.AdConfigManager
import app.adsource.FullScreenAdConfig
import app.adunit.AdUnitId
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import app.adunit.AdUnitIdTriple
import app.callback.LayoutObserver
import app.chars.CharUtils
import app.collections.ListUtils
import app.crashshield.CrashShield
import app.durations.DurationBuilder
import app.lfo.OnboardingManagerHolder
import logging.AppLogger
import app.nativead.NativeLayout
import app.navigation.ArgumentType
import app.remoteconfig.FullScreenAllPriceKey
import app.remoteconfig.ContentFirstKey
import app.remoteconfig.ContentFirstMultiFloorKey
import app.remoteconfig.ContentFourthKey
import app.remoteconfig.ContentFourthMultiFloorKey
import app.remoteconfig.ContentSecondKey
import app.remoteconfig.FullScreenFloor1Key
import app.remoteconfig.FullScreenFloor2Key
import app.remoteconfig.FullScreenFloorKey
import app.remoteconfig.RemoteFlags
import app.remoteconfig.ContentSecondMultiFloorKey
import app.resources.DrawableResourceManager
import app.settings.AppSettings
import app.sms.SmsModel
import app.splashconfig.ConsentKey
import app.splashconfig.FallbackInterstitialKey
import config.FeatureKeys
import app.splashconfig.LfoSecondFloorIdKey
import app.splashconfig.LfoSecondFloorKey
import app.splashconfig.SplashAdConfig
import app.splashconfig.SplashIdKey
import app.splashconfig.SplashInterstitialKey
import app.splashconfig.SplashSecondFloorKey
import app.splashconfig.SplashSecondFloorIdKey
import app.textio.TextBuffer
import app.time.DurationMath
import app.time.TimeUnitKind
import app.viewtree.ViewTreeUtils
import com.facebook.AccessToken
import com.facebook.g_2
import com.facebook.h_2
import com.facebook.internal.G_2
import com.facebook.p_2
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

abstract class AppHelpers {


    /**
     * Subclasses supply this; nothing in this class calls it, so each implementation decides how
     * query filters list.
     */
    abstract fun findMatches(
        list: List<Any>,
        query: String
    ): List<Any>

           companion object{

               // Passed as the first SmsModel argument in the answer lists
               // (footballAnswerMessages, messiAnswerMessages, hobbyAnswerMessages), each of which
               // puts its text in the fourth argument and leaves the third null.
               private const val SENDER = 31
               // Passed as the first SmsModel argument in every question list, each of which puts
               // its text in the third argument and leaves the fourth null.
               private const val RECEIVER = 47
               // Checks only the first count slots of elements and throws on the first null it
               // finds, naming that index; slots past count are never read. A count of zero or
               // less checks nothing, and a count larger than the array makes elements[index]
               // throw ArrayIndexOutOfBoundsException instead. Example: count 3 over [a, null,
               // null, d] throws "at index 1".
               @JvmStatic
               fun requireNoNullElements(count: Int, elements: Array<Any?>) {
                   for (index in 0 until count) {
                       if (elements[index] == null) {
                           throw NullPointerException("at index $index")
                       }
                   }
               }
               // Reads the token through the same g_2.f.x().c chain that currentAccessToken uses,
               // and reports true only when a token exists and the current time is not after its b
               // date.
               @JvmStatic
               fun isAccessTokenValid(): Boolean {
                   val accessToken = g_2.f.x().c
                   // Date().after is strict, so a token whose b date equals the current instant
                   // still counts as valid; a null token gives false without reading b.
                   return accessToken != null && !Date().after(accessToken.b)
               }
               // Returns the same object that isAccessTokenValid checks, but with no expiry test,
               // so a caller may receive an expired token; returns null when none is held.
               @JvmStatic
               fun currentAccessToken(): AccessToken? {
                   return g_2.f.x().c
               }

               // Picks the unit id and flag of the native full screen ad that belongs to the given preload key.
               @JvmStatic
               fun findPreloadRequestByKey(key: String): AdConfig? =
                   AdConfigManager.Companion.getInstance().config.sources
                       .filterIsInstance<FullScreenAdConfig>()
                       .firstOrNull()?.let { full ->
                           val (unitId, genuine) = when (key) {
                               "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" ->
                                   full.nativeConfig().adUnitIds[0] to RemoteFlags.flags.isEnabled(FullScreenFloorKey)

                               "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" ->
                                   full.nativeConfig().adUnitIds[2] to RemoteFlags.flags.isEnabled(FullScreenFloor2Key)

                               "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" ->
                                   full.nativeConfig().adUnitIds[1] to RemoteFlags.flags.isEnabled(FullScreenFloor1Key)

                               else ->
                                   full.nativeConfig().adUnitIds[3] to RemoteFlags.flags.isEnabled(FullScreenAllPriceKey)
                           }
                           // The branch above maps each floor key to a fixed slot of
                           // full.nativeConfig().adUnitIds (2FLOOR to 0, 2FLOOR_1 to 1, 2FLOOR_2
                           // to 2) and every other key to slot 3, so an unrecognized key needs at
                           // least four ids. Exactly one id reaches adUnitIdOf, so the holder is
                           // always an AdUnitIdSingle. The key passes through unchanged, and the
                           // RemoteFlags value for that slot becomes the last argument. When no
                           // source is a FullScreenAdConfig, the whole call returns null.
                           AdConfig(
                               adUnitIdOf(unitId),
                               full.nativeConfig().layoutFor(NativeLayout.LAYOUT_1),
                               null,
                               true,
                               key,
                               genuine
                           )
                       }

               // Builds the ordered splash ad unit chain inside with(FeatureKeys.config), using
               // the splash ids held by AppLogger's instance. Three stages run in order: a size
               // check that can throw, an onboarding chain that returns early, and the regular
               // splash chain. Each remote id read with getString falls back to a fixed slot of
               // the splash list when the remote string is empty.
               @JvmStatic
               fun splashAdUnit(): AdUnitId {
                   with(FeatureKeys.config) {
                       // With ConsentKey on, exactly five splash ids are required, and the chains
                       // below read slots 1, 2 and 3. With ConsentKey off this check is skipped,
                       // yet the regular chain still reads slot 1 or 2, so the list then needs at
                       // least two or three entries.
                       if (
                           isEnabled(ConsentKey) &&
                           AppLogger.Companion.getInstance().splash.adUnitIds.size != 5
                       ) {
                           throw IllegalArgumentException(
                               "[SplashConfig] Please ensure to provide a total of 5 ad units for interstitialAd")
                       }
                       // The onboarding chain is used only when consent is on, the onboarding
                       // preferences hold ARG_KEY_SHOW_LFO as true (a missing value counts as
                       // false), and onboarding is not completed.
                       if (isEnabled(ConsentKey) &&
                           with(OnboardingManagerHolder.Companion.getInstance()) {
                               preferences().getBoolean("ARG_KEY_SHOW_LFO", false) && !isCompleted()
                           }) {
                           val ids =
                               if (isEnabled(LfoSecondFloorKey))
                                   // The second floor comes first and the LFO id second, and the
                                   // AdUnitIdDouble keeps that order. An empty LfoSecondFloorIdKey
                                   // string falls back to splash slot 3.
                                   listOf(
                                       getString(LfoSecondFloorIdKey).ifEmpty { AppLogger.Companion.getInstance().splash.adUnitIds[3] },
                                       getLfoAdUnitId()
                                   )
                               else listOf(getLfoAdUnitId())
                           // Yields one or two ids, so the result is an AdUnitIdSingle or an
                           // AdUnitIdDouble; the regular chain below is not consulted.
                           return adUnitIdOf(*ids.toTypedArray())
                       }
                       // The regular chain adds an optional interstitial, an optional second
                       // floor, and then always the splash id, so this list holds one to three
                       // entries and adUnitIdOf never receives an empty list here.
                       val list = mutableListOf<String>()
                       if (isEnabled(ConsentKey)) {
                           if (isEnabled(SplashInterstitialKey)) list.add(getInterstitialAdUnitId())
                           // The second floor id comes from SplashSecondFloorIdKey, or from splash
                           // slot 1 when that string is empty. Without consent, only
                           // FallbackInterstitialKey can add an entry ahead of the splash id.
                           if (isEnabled(SplashSecondFloorKey)) list.add(
                               getString(SplashSecondFloorIdKey).ifEmpty { AppLogger.Companion.getInstance().splash.adUnitIds[1] }
                           )
                       } else if (isEnabled(FallbackInterstitialKey)) list.add(getInterstitialAdUnitId())
                       // The splash id always goes last. When its remote string is empty, the
                       // fallback slot depends on SplashAdConfig.flags, a separate flag source
                       // from the with receiver: slot 2 if it reports SplashSecondFloorKey on,
                       // otherwise slot 1.
                       list.add(
                           getString(SplashIdKey).ifEmpty {
                               if (SplashAdConfig.flags.isEnabled(SplashSecondFloorKey)) AppLogger.Companion.getInstance().splash.adUnitIds[2]
                               else AppLogger.Companion.getInstance().splash.adUnitIds[1]
                           }
                       )
                       // Example: with consent on, SplashInterstitialKey and SplashSecondFloorKey
                       // on in both flag sources, and both remote id strings empty, the list is
                       // the interstitial id, splash[1], splash[2], packed as an AdUnitIdTriple.
                       // With consent off and FallbackInterstitialKey on, the list is the
                       // interstitial id and then the splash id, an AdUnitIdDouble.
                       return adUnitIdOf(*list.toTypedArray())
                   }
               }

               // Builds the onboarding content preload config for a zero-based slot. Slots 0, 1
               // and 3 each have their own multi-floor and enable keys in RemoteFlags; any other
               // index, 2 included, keeps all ids and is never flagged. The preload key numbers
               // slots from one, so index 0 yields PRELOAD_KEY_OB_CONTENT_BY_INDEX_1.
               @JvmStatic
               fun buildPreloadRequest(index: Int, layoutRes: Int, adUnitIds: List<String>): AdConfig =
                   (when (index) {
                       // When multi-floor is on, and for every index outside 0, 1 and 3, adUnitIds
                       // reaches adUnitIdOf unchanged, so an empty list throws there.
                       0 -> {
                           val flags = RemoteFlags.flags
                           // With multi-floor off, the ids shrink to the single entry
                           // ListUtils.pick returns; with it on, the whole list is kept in its
                           // given order.
                           val ids = if (!flags.isEnabled(ContentFirstMultiFloorKey)) listOf(ListUtils.pick(adUnitIds))
                           else adUnitIds
                           // The pair carries the ids and the ContentFirstKey flag into the let
                           // below, where the flag becomes the config's last argument.
                           ids to flags.isEnabled(ContentFirstKey)
                       }
                       1 -> {
                           val flags = RemoteFlags.flags
                           // Index 1 takes its multi-floor switch from ContentSecondMultiFloorKey.
                           val ids = if (!flags.isEnabled(ContentSecondMultiFloorKey)) listOf(ListUtils.pick(adUnitIds))
                           else adUnitIds
                           ids to flags.isEnabled(ContentSecondKey)
                       }
                       3 -> {
                           val flags = RemoteFlags.flags
                           // Index 3 follows the same rule using the ContentFourth keys.
                           val ids =
                               if (!flags.isEnabled(ContentFourthMultiFloorKey)) listOf(ListUtils.pick(adUnitIds))
                               else adUnitIds
                           ids to flags.isEnabled(ContentFourthKey)
                       }
                       else -> adUnitIds to false
                   }).let { (ids, isGenuine) ->
                       AdConfig(
                           adUnitIdOf(*ids.toTypedArray()),
                           layoutRes,
                           null,
                           true,
                           "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
                           isGenuine
                       )
                   }

               // One, two or three ids select the matching ad unit holder; more than three use only the first.
               private fun adUnitIdOf(vararg adUnitIds: String): AdUnitId {
                   // An empty vararg throws a plain Throwable rather than an Exception, so a catch
                   // (e: Exception) around a caller does not catch it.
                   if (adUnitIds.isEmpty()) {
                       throw Throwable("No ad unit id provided")
                   }
                   // Ids keep their order in the holder; for example, (x, y) becomes
                   // AdUnitIdDouble(x, y).
                   return when (adUnitIds.size) {
                       2 -> AdUnitIdDouble(adUnitIds[0], adUnitIds[1])
                       3 -> AdUnitIdTriple(adUnitIds[0], adUnitIds[1], adUnitIds[2])
                       else -> AdUnitIdSingle(adUnitIds[0])
                   }
               }

               // Delegates to the shared DrawableResourceManager.get() instance and returns
               // whatever its getDrawable yields, null included.
               @JvmStatic
               fun getDrawableForResource(
                   context: Context,
                   resId: Int
               ): Drawable? {
                   return DrawableResourceManager.get().getDrawable(context, resId)
               }
               // Returns null when the view counts as shown, and otherwise a short reason code.
               // Attachment is checked first, so a detached view reports notAttached whatever its
               // visibility or alpha.
               @JvmStatic
               fun viewVisibilityReason(view: View): String? {
                   return when {
                       !view.isAttachedToWindow -> "notAttached"
                       else -> when (view.visibility) {
                           View.GONE -> "viewGone"
                           View.INVISIBLE -> "viewInvisible"
                           // Only an alpha of exactly 0f counts as hidden, so a visible view at
                           // alpha 0.01 returns null. Alpha is not checked for GONE or INVISIBLE
                           // views, which already have their own codes.
                           View.VISIBLE -> if (view.alpha == 0f) "viewAlphaZero" else null
                           else -> "viewNotVisible"
                       }
                   }
               }

               // Searches the direct children of a view group (and their subtrees) for the given id.
               @JvmStatic
               fun findChildViewById(id: Int, view: View): View? {
                   // A plain View has no children to search, so it yields null even when its own
                   // id matches.
                   if (view !is ViewGroup) {
                       return null
                   }
                   // The parent itself is never matched, because the search starts at its
                   // children. findViewById on each child checks that child and then its subtree,
                   // and children are tried in index order, so the first match in that order wins.
                   for (index in 0 until view.childCount) {
                       val found = view.getChildAt(index).findViewById<View>(id)
                       if (found != null) {
                           return found
                       }
                   }
                   return null
               }

               // Each chat list builder returns a new ArrayList on every call, so a caller may
               // reorder or trim its copy without affecting later calls. This list holds eight
               // RECEIVER entries.
               @JvmStatic
               fun ghostChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "Hey Ghost! Can ghosts even have a daily routine? \ud83d\ude04", null))
                   add(
                       SmsModel(
                           RECEIVER, null,
                           "Haunting session? That sounds\u2026 spooky! What does a ghost even do during a haunting?", null
                       )
                   )
                   add(
                       SmsModel(
                           RECEIVER, null,
                           "Haha, that\u2019s wild! Do you ever take a break, or is it haunt, haunt, haunt all day?", null
                       )
                   )
                   add(
                       SmsModel(
                           RECEIVER, null,
                           "That actually sounds peaceful. What\u2019s your favorite part about being a ghost?", null
                       )
                   )
                   add(SmsModel(RECEIVER, null, "Sounds like a stress-free life! Do ghosts ever get scared themselves?", null))
                   add(
                       SmsModel(
                           RECEIVER, null,
                           "Haha, your secret\u2019s safe with me. Do you have ghost friends, or do you prefer haunting solo?", null
                       )
                   )
                   add(SmsModel(RECEIVER, null, "That\u2019s awesome! What\u2019s the funniest thing you\u2019ve done as a ghost?", null))
                   add(
                       SmsModel(
                           RECEIVER, null,
                           "Haha, that\u2019s hilarious! Thanks for chatting, Ghost. You\u2019re the friendliest spooky spirit I\u2019ve met!", null
                       )
                   )
               }

               // Ten RECEIVER entries, with the text in the third SmsModel slot.
               @JvmStatic
               fun santaChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "Santa, who are you?", null))
                   add(SmsModel(RECEIVER, null, "Why you come on christmas?", null))
                   add(SmsModel(RECEIVER, null, "What gift you present to me if ask to you?", null))
                   add(SmsModel(RECEIVER, null, "What's the most memorable fan encounter you've had?", null))
                   add(SmsModel(RECEIVER, null, "How you spend time after christmas", null))
                   add(SmsModel(RECEIVER, null, "Why Childern like you too much?", null))
                   add(SmsModel(RECEIVER, null, "Santa tell me about your red color costume", null))
                   add(SmsModel(RECEIVER, null, "Can you bring some cake for me if i order you on christmas?", null))
                   add(SmsModel(RECEIVER, null, "Santa, How much you earn from this getup?", null))
                   add(SmsModel(RECEIVER, null, "What's one thing most peoplewant to know about you?", null))
               }

               // Seven RECEIVER entries.
               @JvmStatic
               fun arabiaChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "Hey Arabia! How\u2019s your day going?", null))
                   add(SmsModel(RECEIVER, null, "Same here, just chilling now. Do you get any time to relax with your schedule?", null))
                   add(SmsModel(RECEIVER, null, "Coffee fan, I see! What\u2019s your go-to order?", null))
                   add(SmsModel(RECEIVER, null, "Nice! Do you ever feel like taking a full day off, just relaxing?", null))
                   add(SmsModel(RECEIVER, null, "Haha, I get it! So, any exciting projects coming up?", null))
                   add(SmsModel(RECEIVER, null, "Can\u2019t wait! Thanks for chatting, Arabia. You always make time for fans!", null))
                   add(SmsModel(RECEIVER, null, "Take care, Arabia! Have a good one!", null))
               }

               // Ten SENDER answers. Entry i answers question i of footballQuestionMessages, so
               // both lists must keep the same order and length.
               @JvmStatic
               fun footballAnswerMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(SENDER, null, null, "Listening to my favorite song while juggling a football to clear my mind and focus."))
                   add(SmsModel(SENDER, null, null, "I'd probably be a chef, cooking up delicious dishes to share with my loved ones."))
                   add(SmsModel(SENDER, null, null, "A banana! It was a quirky request, but I couldn't turn down a dedicated fan."))
                   add(SmsModel(SENDER, null, null, "A big plate of chocolate chip cookies \u2013 the ultimate comfort food."))
                   add(SmsModel(SENDER, null, null, "To always play with heart and never lose sight of why I fell in love with the game."))
                   add(SmsModel(SENDER, null, null, "I'd love to have a match with Leonardo da Vinci \u2013 imagine the creativity on the field!"))
                   add(SmsModel(SENDER, null, null, "I have a signature move inspired by a mix of salsa and samba \u2013 it's all about spreading joy!"))
                   add(SmsModel(SENDER, null, null, "A fan once traveled across continents just to watch me play and handed me a heartfelt letter after the match \u2013 it was incredibly touching."))
                   add(SmsModel(SENDER, null, null, "I'm always striving to improve my free-kick technique \u2013 there's always room for growth!"))
                   add(SmsModel(SENDER, null, null, "I'd swap with our team's goalkeeper \u2013 experiencing the game from a different perspective would be fascinating."))
               }

               // Ten RECEIVER questions, paired by index with footballAnswerMessages.
               @JvmStatic
               fun footballQuestionMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "What's your favorite pre-game ritual?", null))
                   add(SmsModel(RECEIVER, null, "If football didn't exist, what profession would you pursue?", null))
                   add(SmsModel(RECEIVER, null, "What's the most unexpected thing you've ever autographed for a fan?", null))
                   add(SmsModel(RECEIVER, null, "What's your guilty pleasure food after a tough match?", null))
                   add(SmsModel(RECEIVER, null, "What's the best piece of advice you've received from a coach?", null))
                   add(SmsModel(RECEIVER, null, "If you could play football with any historical figure, who would it be?", null))
                   add(SmsModel(RECEIVER, null, "What's your go-to celebration dance after scoring a goal?", null))
                   add(SmsModel(RECEIVER, null, "What's the most memorable fan encounter you've had?", null))
                   add(SmsModel(RECEIVER, null, "What's the one football skill you're still working to master?", null))
                   add(SmsModel(RECEIVER, null, "If you could swap lives with any teammate for a day, who would it be?", null))
               }

               // Reconciles a declared type with the type found during parsing. A null resId
               // yields type (which may itself be null), an identical resId is returned as is, and
               // any other pair throws.
               @JvmStatic
               @Throws(XmlPullParserException::class)
               fun resolveTypeMatch(
                   value: TypedValue,
                   resId: ArgumentType?,
                   type: ArgumentType?,
                   resString: String,
                   bt: String
               ): ArgumentType? {
                   // The test is identity (===), not equals, so two distinct but equal
                   // ArgumentType objects still throw. When both are null, null is returned.
                   if (resId == null || resId === type) {
                       return if (resId == null)
                           type else resId
                   }

                   // The message uses resString as the expected type name and bt as the found one,
                   // followed by value.data, the raw data word of the TypedValue.
                   throw XmlPullParserException(
                       "Type is " + resString + " but found " + bt + ": " + value.data
                   )
               }

               // Ten RECEIVER questions.
               @JvmStatic
               fun johnnyChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "Johnny, how do you manage to stay calm in every situation?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, what's your secret to always looking so confident?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, if you were a superhero, what would your superpower be?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, what's the weirdest fan encounter you've ever had?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, what's your favorite pickup line?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, what's your go-to karaoke song?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, if you were a pizza topping, what would you be?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, what's your guilty pleasure snack?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, what's the most unexpected place you've been recognized?", null))
                   add(SmsModel(RECEIVER, null, "Johnny, if you could switch lives with any fictional character, who would it be?", null))
               }

               // Ten RECEIVER questions.
               @JvmStatic
               fun btsChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "What inspired you to pursue a career in music and art?", null))
                   add(SmsModel(RECEIVER, null, "How does Love for art influence BTS's music and performances?", null))
                   add(SmsModel(RECEIVER, null, "What's your favorite medium of artistic expression besides music?", null))
                   add(SmsModel(RECEIVER, null, "How do you find inspiration for your photography?", null))
                   add(SmsModel(RECEIVER, null, "What's the significance of the color purple in your life and art?", null))
                   add(SmsModel(RECEIVER, null, "How do you blend your passion for art and music in your personal projects?", null))
                   add(SmsModel(RECEIVER, null, "What's your dream artistic collaboration outside of music?", null))
                   add(SmsModel(RECEIVER, null, "How does your interest in exploration influence BTS's music videos and concepts?", null))
                   add(SmsModel(RECEIVER, null, "What's your favorite memory from BTS's travels?", null))
                   add(SmsModel(RECEIVER, null, "How do you balance your artistic pursuits with responsibilities as a member of BTS?", null))
               }

               // Eleven SENDER answers. Entry i answers question i of footballChatMessages, which
               // also holds eleven, so both lists must be edited together.
               @JvmStatic
               fun messiAnswerMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(SENDER, null, null, "One of the most surreal moments for me was winning my first Ballon d'Or award."))
                   add(SmsModel(SENDER, null, null, "I would choose the 2009 UEFA Champions League final against Manchester United."))
                   add(SmsModel(SENDER, null, null, "I never expected to become such a proficient free-kick taker."))
                   add(SmsModel(SENDER, null, null, "I would love to sit down with Diego Maradona and hear about his experiences on and off the field."))
                   add(SmsModel(SENDER, null, null, "I primarily play as a forward or attacking midfielder."))
                   add(SmsModel(SENDER, null, null, "The one I scored against Getafe in 2007, often referred to as the 'Messi Maradona' goal."))
                   add(SmsModel(SENDER, null, null, "My jersey number for the Argentina national team is 10."))
                   add(SmsModel(SENDER, null, null, "I joined the youth academy of Newell's Old Boys at the age of six."))
                   add(SmsModel(SENDER, null, null, "My favorite food is Argentine asado, especially with a good cut of beef."))
                   add(SmsModel(SENDER, null, null, "I focus on enjoying the game and giving my all on the field."))
                   add(SmsModel(SENDER, null, null, "The 2016 Copa America final loss with Argentina was tough. It fueled my determination to keep striving for success."))
               }

               // Each answer matches the question at the same index in lifestyleChatMessages. Both
               // lists hold ten entries, so they must be edited together.
               @JvmStatic
               fun hobbyAnswerMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(SENDER, null, null, "I love curling up with a good book and a cup of hot tea."))
                   add(SmsModel(SENDER, null, null, "I've always dreamed of exploring the streets of Kyoto, Japan."))
                   add(SmsModel(SENDER, null, null, "Nothing beats a warm bowl of homemade chicken soup on a chilly day."))
                   add(SmsModel(SENDER, null, null, "I'd choose the power of teleportation so I could visit my loved ones anytime, anywhere."))
                   add(SmsModel(SENDER, null, null, "I once went skydiving on a whim, and it was the most exhilarating experience of my life!"))
                   add(SmsModel(SENDER, null, null, "Building forts in the backyard with my siblings and imagining grand adventures."))
                   add(SmsModel(SENDER, null, null, "I've always wanted to learn how to play the piano and create beautiful music."))
                   add(SmsModel(SENDER, null, null, "\"Stay true to yourself and follow your passions, no matter what others may say.\""))
                   add(SmsModel(SENDER, null, null, "I enjoy taking a long bubble bath and listening to calming music to relax my mind."))
                   add(SmsModel(SENDER, null, null, "I'm determined to hike to the summit of Mount Kilimanjaro and witness the breathtaking views from the top."))
               }

               // This is the question half of the hobbyAnswerMessages pair; its entries fill the
               // third SmsModel slot, where the answers fill the fourth.
               @JvmStatic
               fun lifestyleChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "What's your favorite way to spend a relaxing weekend?", null))
                   add(SmsModel(RECEIVER, null, "If you could travel anywhere in the world right now, where would you go?", null))
                   add(SmsModel(RECEIVER, null, "What's your go-to comfort food?", null))
                   add(SmsModel(RECEIVER, null, "If you could have any superpower, what would it be?", null))
                   add(SmsModel(RECEIVER, null, "What's the most adventurous thing you've ever done?", null))
                   add(SmsModel(RECEIVER, null, "What's your favorite childhood memory?", null))
                   add(SmsModel(RECEIVER, null, "If you could learn any new skill overnight, what would it be?", null))
                   add(SmsModel(RECEIVER, null, "What's the best piece of advice you've ever received?", null))
                   add(SmsModel(RECEIVER, null, "What's your favorite way to unwind after a long day?", null))
                   add(SmsModel(RECEIVER, null, "What's one thing on your bucket list that you're determined to accomplish?", null))
               }

               // Eleven RECEIVER questions, the question half of the messiAnswerMessages pair.
               @JvmStatic
               fun footballChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "What's the most surreal moment you've experienced while playing football?", null))
                   add(SmsModel(RECEIVER, null, "If you could go back and replay any one match from your career, which one would it be?", null))
                   add(SmsModel(RECEIVER, null, "What's the most unexpected skill or talent you've discovered in yourself as a footballer?", null))
                   add(SmsModel(RECEIVER, null, "If you could have a conversation with any legendary footballer, what would you ask them?", null))
                   add(SmsModel(RECEIVER, null, "What is your preferred position on the football pitch?", null))
                   add(SmsModel(RECEIVER, null, "What is your most memorable goal in your career?", null))
                   add(SmsModel(RECEIVER, null, "What is your jersey number for the Argentina national team?", null))
                   add(SmsModel(RECEIVER, null, "How old were you when you joined the youth academy of Newell's Old Boys?", null))
                   add(SmsModel(RECEIVER, null, "What is your favorite food or dish?", null))
                   add(SmsModel(RECEIVER, null, "How do you handle the pressure of being a football icon?", null))
                   add(SmsModel(RECEIVER, null, "Your most challenging moment in football?", null))
               }

               // Ten RECEIVER questions; some texts keep their leading spaces and a double space
               // as written.
               @JvmStatic
               fun showbizChatMessages() = ArrayList<SmsModel>().apply {
                   add(SmsModel(RECEIVER, null, "what inspired you to transition from a career in showbiz industry?", null))
                   add(SmsModel(RECEIVER, null, "How do you handle criticism and judgment from those who may not understand your choices?", null))
                   add(SmsModel(RECEIVER, null, "What misconceptions do you think people have about individuals who have worked in  singing industry?", null))
                   add(SmsModel(RECEIVER, null, " what motivates you to be outspoken about issues such as mental health ?", null))
                   add(SmsModel(RECEIVER, null, "How do you balance your public persona with your personal life and privacy?", null))
                   add(SmsModel(RECEIVER, null, "What are some challenges you've faced in your journey?", null))
                   add(SmsModel(RECEIVER, null, " can you share any experiences of encounters?", null))
                   add(SmsModel(RECEIVER, null, "How do you stay resilient and continue pursuing your goals?", null))
                   add(SmsModel(RECEIVER, null, "What advice would you give to individuals?", null))
                   add(SmsModel(RECEIVER, null, "what are some projects you're currently passionate about?", null))
               }

               @JvmStatic
               fun parseIpv6Address(
                   input: String,
                   pos: Int,
                   limit: Int
               ): InetAddress? {
                   // address collects the groups. b is the next free byte, is always even while
                   // groups are read, and never passes 16.
                   val address = ByteArray(16)
                   var b = 0
                   // compress is the byte offset just after the '::' gap, or -1 while none has
                   // been seen. groupOffset is where the latest group started; the IPv4 branch
                   // rereads from there as decimal.
                   var compress = -1
                   var groupOffset = -1

                   var i = pos
                   while (i < limit) {
                       // A ninth group, or anything after eight groups, is refused here before it
                       // is read.
                       if (b == address.size) {
                           return null // Too many groups.
                       }
                       // Read a delimiter.
                       if (i + 2 <= limit && input.startsWith("::", i)) {
                           if (compress != -1) {
                               return null // Multiple "::" delimiters.
                           }
                           i += 2
                           // b advances two bytes for '::' because the gap must stand for at least
                           // one zero group. For example, 1:2:3:4:5:6:7:: ends with b and compress
                           // both at 16, leaving the last group zero.
                           b += 2
                           compress = b
                           // A trailing '::' has no group after it, so the loop ends here instead
                           // of trying to read an empty group.
                           if (i == limit) break
                       } else if (b != 0) {
                           // A separator is required between groups. At b == 0 no separator is
                           // expected, so a lone leading ':' falls through to the group read and
                           // fails as a zero-length group.
                           if (input.startsWith(":", i)) {
                               i++ // Eat a single ":" delimiter.
                           } else if (input.startsWith(".", i)) {
                               // Decode an IPv4 suffix, starting again at the last group.
                               val embedded = b - 2
                               // The group just read was really the first IPv4 number, so its two
                               // bytes at embedded are overwritten and parsing restarts at
                               // groupOffset in decimal.
                               var j = embedded
                               var cursor = groupOffset
                               while (cursor < limit) {
                                   if (j == address.size) return null // Too many groups.
                                   // Every octet after the first must be preceded by a dot.
                                   if (j != embedded) {
                                       if (input[cursor] != '.') return null // Expected another number.
                                       cursor++
                                   }

                                   var octet = 0
                                   var end = cursor
                                   while (end < limit) {
                                       val c = input[end]
                                       if (c < '0' || c > '9') break
                                       // Leading zeroes are rejected.
                                       if (octet == 0 && cursor != end) return null
                                       // The octet is built in decimal and refused as soon as it
                                       // passes 255, so 256 and 1000 both fail partway through the
                                       // number.
                                       octet = (octet * 10) + (c - '0')
                                       if (octet > 255) return null // Value out of range.
                                       end++
                                   }
                                   if (end - cursor == 0) return null // No digits.
                                   // toByte keeps the low eight bits, so 200 is stored as a
                                   // negative byte with the same bit pattern.
                                   address[j] = octet.toByte()
                                   j++
                                   cursor = end
                               }
                               // Four octets exactly fill the two groups starting at embedded, so
                               // j must land on embedded + 4, which is b + 2; three octets fail
                               // here.
                               if (j != b + 2) return null // Exactly four octets are required.
                               b += 2
                               // The IPv4 tail must end the address, so the outer loop stops; b
                               // now covers the four octets.
                               break
                           } else {
                               return null // Unexpected character.
                           }
                       }

                       // Read a group, one to four hex digits.
                       var groupValue = 0
                       // groupOffset records where this group starts, in case the IPv4 branch
                       // needs to reread it.
                       groupOffset = i
                       while (i < limit) {
                           // A -1 from CharUtils.hexDigitValue ends the group and leaves the next
                           // character for the delimiter check.
                           val hexDigit = CharUtils.hexDigitValue(input[i])
                           if (hexDigit == -1) break
                           // Digits shift in four bits at a time; for example, db8 gives 0x0db8.
                           groupValue = (groupValue shl 4) + hexDigit
                           i++
                       }
                       val groupLength = i - groupOffset
                       // A group of five or more hex digits is refused after it is read, so a long
                       // group fails rather than wrapping.
                       if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

                       // We've successfully read a group. Assign its value to our byte array.
                       address[b++] = (groupValue ushr 8 and 0xff).toByte()
                       // Each group is stored big-endian, so 0x0db8 becomes 0x0d followed by 0xb8.
                       address[b++] = (groupValue and 0xff).toByte()
                   }

                   // All done. If compression happened, we need to move bytes to the right place.
                   // Otherwise, the groups should add up to exactly 16 bytes.
                   if (b != address.size) {
                       // Without '::' the groups must fill all 16 bytes, so seven groups alone
                       // return null.
                       if (compress == -1) return null // Too few groups. We wanted exactly 16 bytes.
                       // The bytes written after the gap move to the end of the array, and the gap
                       // is zeroed. Trace for ::1: compress is 2 and b is 4, so bytes 2 and 3
                       // (0x00, 0x01) move to 14 and 15, and bytes 2 to 13 are filled with zero.
                       System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
                       Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
                   }

                   // InetAddress.getByAddress performs no name lookup for a raw byte array. A
                   // 16-byte IPv4-mapped address (::ffff:a.b.c.d) comes back as an Inet4Address,
                   // which canonicalizeHost handles.
                   return InetAddress.getByAddress(address)
               }

               /** Returns either the canonical host name, or null if the host name is invalid.  */
               @JvmStatic
               fun String.canonicalizeHost(): String? {
                   // Any colon marks the host as IPv6. This branch returns or throws on every
                   // route, so it never falls through to the IDN path.
                   if (this.contains(":")) {
                       // The brackets are dropped only when both are present; a host with just one
                       // bracket is parsed whole and fails.
                       val inetAddressBytes = (if (this.startsWith("[") && this.endsWith("]")) {
                           // Skip the first `[` and last `]` characters. We checked their presence above.
                           parseIpv6Address(this, 1, this.length - 1)
                       } else {
                           parseIpv6Address(this, 0, this.length)
                       }) ?: return null // Malformed IPv6 address.
                       // bytes is 16 long for a true IPv6 address and 4 long for an IPv4-mapped
                       // one.
                       val bytes = inetAddressBytes.address

                       if (bytes.size == 16) {
                           // Find the longest run of zero groups (at least two groups); the first one wins on ties.
                           var longest = 0
                           // longest and bestStart count bytes. bestStart stays -1 when no run
                           // qualifies, and the output pass then writes all eight groups.
                           var bestStart = -1
                           var start = 0

                           // Each pass measures the zero run that begins at start; a run of length
                           // zero just skips one nonzero group.
                           while (start < bytes.size) {
                               // Find the end of a zero segment
                               var curStart = start
                               // curStart moves two bytes per zero group and stops at 16, so
                               // bytes[curStart + 1] is always in range.
                               while (curStart < 16 &&
                                   bytes[curStart] == 0.toByte() && bytes[curStart + 1] == 0.toByte()) {
                                   curStart += 2
                               }
                               // Get the zero segment length
                               val curLen = curStart - start

                               // A run must cover at least four bytes, that is two groups, to be
                               // compressed, and the strict > keeps the first of equal runs.
                               // Example: 2001:db8:0:0:1:0:0:1 has two runs of four bytes, and the
                               // one at byte 4 wins.
                               if (curLen > longest && curLen >= 4) {
                                   bestStart = start
                                   longest = curLen
                               }

                               // Stepping two bytes past the run's end skips the nonzero group
                               // that ended it.
                               start = curStart + 2
                           }
                           // Return the address in compressed hex format.
                           return TextBuffer().run {
                               // start is reused for the output pass, which reads one group per
                               // step.
                               start = 0
                               while (start < bytes.size) {
                                   // At the chosen run a single ':' is written and the run is
                                   // skipped; the next group adds its own leading ':', which forms
                                   // '::'. The example above prints 2001:db8::1:0:0:1, and a run
                                   // starting at byte 0 prints ::1.
                                   if (start == bestStart) {
                                       writeByte(':'.code)
                                       start += longest
                                       // A run that reaches the end has no following group to
                                       // supply the second colon, so it is written here; for
                                       // example, 1:: .
                                       if (start == 16) {
                                           writeByte(':'.code)
                                       }
                                   } else {
                                       // Every group except the very first is preceded by one
                                       // colon.
                                       if (start > 0) writeByte(':'.code)
                                       writeHex(
                                           ((bytes[start].toInt() and 0xff) shl 8 or (bytes[start + 1].toInt() and 0xff)).toLong()
                                       )
                                       start += 2
                                   }
                               }
                               readUtf8()
                           }
                       }
                       // Only the IPv4-mapped case reaches this point, where getByAddress returned
                       // 4 bytes; any other length raises AssertionError.
                       if (bytes.size != 4) {
                           throw AssertionError("Invalid IPv6 address: '$this'")
                       }
                       return inetAddressBytes.hostAddress
                   }

                   // This isn't an IPv6 address.
                   return try {
                       // IDN.toASCII converts Unicode labels to ASCII and throws
                       // IllegalArgumentException for labels it rejects. Lowercasing uses
                       // Locale.US, so the result does not depend on the device locale.
                       val normalizedHost = IDN.toASCII(this).lowercase(Locale.US)
                       // An empty result counts as invalid.
                       if (normalizedHost.isEmpty()) return null

                       // Every character is checked, and a single bad one rejects the whole host.
                       for (element in normalizedHost) {
                           // Control characters, non-ASCII and reserved host characters are invalid.
                           if (element <= '\u001f' || element >= '\u007f' || " #%/:?@[\\]".indexOf(element) != -1) {
                               return null
                           }
                       }
                       normalizedHost
                   } catch (_: IllegalArgumentException) {
                       // An IllegalArgumentException from the conversion maps to null, the same
                       // answer given for every other invalid host.
                       null
                   }
               }

               // Returns a - b as a duration in unit. When the subtraction overflows Long, it
               // falls back to a split or saturated form.
               @JvmStatic
               fun diffSaturated(a: Long, b: Long, unit: TimeUnitKind): Long {
                   val result = a - b
                   // a - b overflows only when a and b differ in sign and the result's sign
                   // differs from a's, and this expression is negative in exactly that case.
                   // Example: a = Long.MAX_VALUE and b = -1 wraps to Long.MIN_VALUE and is
                   // flagged.
                   val overflow = (result xor a) and (result xor b).inv() < 0
                   if (!overflow) {
                       return DurationBuilder.toDuration(result, unit)
                   }

                   // For units that compare below MILLISECONDS, each value is split into whole
                   // milliseconds and a remainder in unit. Each part's difference then fits in a
                   // Long.
                   if (unit < TimeUnitKind.MILLISECONDS) {
                       // millis holds AppSettings.convert(1L, MILLISECONDS, unit) and serves as
                       // the divisor that splits each value.
                       val millis = AppSettings.convert(1L, TimeUnitKind.MILLISECONDS, unit)
                       val overSplit = a / millis - b / millis
                       // The two parts become durations separately and are added by
                       // DurationMath.plus, so no single Long has to hold the full difference.
                       val remainderSplit = a % millis - b % millis
                       return DurationMath.plus(
                           DurationBuilder.toDuration(overSplit, TimeUnitKind.MILLISECONDS),
                           DurationBuilder.toDuration(remainderSplit, unit)
                       )
                   }

                   // Otherwise the result saturates. The wrapped a - b has the opposite sign of
                   // the true difference, so the limit chosen from it is negated. For a =
                   // Long.MAX_VALUE and b = -1, the wrapped value is negative, so the negative
                   // limit is picked and then negated.
                   return DurationMath.negate(saturationLimit(a - b))
               }

               // Zero counts as non-negative and maps to POSITIVE_LIMIT.
               @JvmStatic
               fun saturationLimit(check: Long) = when {
                   check < 0L -> DurationMath.NEGATIVE_LIMIT
                   else -> DurationMath.POSITIVE_LIMIT
               }

               // Registers one LayoutObserver per activity as a global layout listener on the
               // activity's root view. Every step runs behind CrashShield: a disabled class or
               // callback skips the work, and a thrown error goes to CrashShield.handle instead of
               // reaching the caller.
               @JvmStatic
               fun attachLayoutListener(activity: Activity) {
                   // The map is keyed by activity.hashCode(), and detachLayoutListener computes
                   // the same key to find the entry.
                   val activityHashCode = activity.hashCode()
                   var observers: HashMap<Int, LayoutObserver>? = null
                   // The shared map is read only while CrashShield allows LayoutObserver. An error
                   // while reading leaves observers null, which makes the getOrPut line return.
                   if (!CrashShield.isDisabled(LayoutObserver::class.java)) {
                       try {
                           observers = LayoutObserver.observers
                       } catch (e: Throwable) {
                           CrashShield.handle(LayoutObserver::class.java, e)
                       }
                   }
                   // getOrPut keeps one callback per activity, created on the first attach and
                   // reused afterwards. With the class disabled there is no map, and attach does
                   // nothing.
                   val callback = observers?.getOrPut(activityHashCode) { LayoutObserver(activity) } ?: return
                   // This check comes after getOrPut, so if the class is disabled at this point,
                   // the callback stays in the map but is not registered.
                   if (CrashShield.isDisabled(LayoutObserver::class.java)) return
                   try {
                       // Errors in the inner block are reported against the callback instance;
                       // errors in the outer block are reported against the class.
                       if (!CrashShield.isDisabled(callback)) {
                           try {
                               // getAndSet(true) returns the previous flag, so only the first
                               // attach of an untracked callback registers it, and a repeated
                               // attach leaves the listener registered once.
                               if (!callback.isTracking.getAndSet(true)) {
                                   // The root view comes from the activity held by the callback's
                                   // activityReference. When ViewTreeUtils.getRootView returns
                                   // null or the observer is no longer alive, nothing is
                                   // registered.
                                   val rootView = ViewTreeUtils.getRootView(callback.activityReference.get())
                                   if (rootView != null) {
                                       val viewTreeObserver = rootView.viewTreeObserver
                                       if (viewTreeObserver.isAlive) {
                                           viewTreeObserver.addOnGlobalLayoutListener(callback)
                                           // process() runs once right after registration, in
                                           // addition to the later global layout callbacks.
                                           callback.process()
                                       }
                                   }
                               }
                           } catch (e: Throwable) {
                               CrashShield.handle(callback, e)
                           }
                       }
                   } catch (e: Throwable) {
                       CrashShield.handle(LayoutObserver::class.java, e)
                   }
               }

               // Undoes attachLayoutListener for the same activity, under the same CrashShield
               // guards.
               @JvmStatic
               fun detachLayoutListener(activity: Activity) {
                   val activityHashCode = activity.hashCode()
                   var observers: HashMap<Int, LayoutObserver>? = null
                   if (!CrashShield.isDisabled(LayoutObserver::class.java)) {
                       try {
                           observers = LayoutObserver.observers
                       } catch (e: Throwable) {
                           CrashShield.handle(LayoutObserver::class.java, e)
                       }
                   }
                   // The entry is removed before unregistering, so a later attach for this
                   // activity builds a new callback. With the class disabled there is no map, and
                   // nothing to remove.
                   val callback = observers?.remove(activityHashCode)
                   // Returns when no entry existed for this activity or the class is now disabled;
                   // in the second case the entry has already been removed from the map.
                   if (callback == null || CrashShield.isDisabled(LayoutObserver::class.java)) return
                   try {
                       if (!CrashShield.isDisabled(callback)) {
                           try {
                               // getAndSet(false) lets only a callback that was tracking
                               // unregister. Detaching twice, or detaching a callback that never
                               // registered, does nothing further.
                               if (callback.isTracking.getAndSet(false)) {
                                   val rootView = ViewTreeUtils.getRootView(callback.activityReference.get())
                                   if (rootView != null) {
                                       val viewTreeObserver = rootView.viewTreeObserver
                                       if (viewTreeObserver.isAlive) {
                                           // Removal is skipped when the view tree observer is no
                                           // longer alive.
                                           viewTreeObserver.removeOnGlobalLayoutListener(callback)
                                       }
                                   }
                               }
                           } catch (e: Throwable) {
                               CrashShield.handle(callback, e)
                           }
                       }
                   } catch (e: Throwable) {
                       CrashShield.handle(LayoutObserver::class.java, e)
                   }
               }

               // Rebuilds an AccessToken from its JSON form. Required fields are read with getX,
               // so a missing one throws JSONException; expired_permissions,
               // data_access_expiration_time and graph_domain are optional.
               @JvmStatic
               fun accessTokenFromJson(jsonObject: JSONObject): AccessToken {

                   val version = jsonObject.getInt("version")
                   // Versions up to 1 are accepted, including 0 and negative numbers; any higher
                   // version throws p_2.
                   if (version > 1) {
                       throw p_2("Unknown AccessToken serialization format.")
                   }

                   val token: String = jsonObject.getString("token")
                   // Times are stored as epoch milliseconds, the unit that Date(Long) expects.
                   val expires = Date(jsonObject.getLong("expires_at"))
                   val permissionsArray = jsonObject.getJSONArray("permissions")
                   val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
                   // optJSONArray returns null when the key is absent, and that null becomes an
                   // empty list below.
                   val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
                   val lastRefreshed = Date(jsonObject.getLong("last_refresh"))
                   val source = h_2.valueOf(jsonObject.getString("source"))
                   val applicationId: String = jsonObject.getString("application_id")
                   val userId: String = jsonObject.getString("user_id")
                   // An absent expiration time defaults to 0, which becomes Date(0), the epoch,
                   // rather than null.
                   val dataAccessExpirationTime = Date(
                       jsonObject.optLong("data_access_expiration_time", 0)
                   )
                   // An absent graph_domain stays null.
                   val graphDomain = jsonObject.optString("graph_domain", null)
                   // The argument order differs from the order the JSON was read in: token,
                   // application id and user id, then the three permission lists, the source, the
                   // three dates and the graph domain. G_2.E converts each JSON array.
                   return AccessToken(
                       token,
                       applicationId,
                       userId,
                       G_2.E(permissionsArray),
                       G_2.E(declinedPermissionsArray),
                       if (expiredPermissionsArray == null) ArrayList<String>()
                       else G_2.E(expiredPermissionsArray),
                       source,
                       expires,
                       lastRefreshed,
                       dataAccessExpirationTime,
                       graphDomain)
               }

           }
}
