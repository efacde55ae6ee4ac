/*
 * Shows a scripted chat with one contact chosen by position. onCreate takes the position from the
 * "pos" extra or AppSettings.selectedPos, sets the title from CallData and fills a ListView with
 * that contact's questions, and loadMessageSet fills the messages property with the answers for
 * the same position. Two pairs of AppSettings flags each map to an ad floor from 1 to 4: the
 * banner floor picks which lazy AdManager shows and later releases a banner, and the interstitial
 * floor goes to the preload and display tasks. Every back action runs through
 * showInterstitialThenExit, which shows a cached ad or leaves through finishOrReturnHome.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import app.ui.AdDisplayTask
import app.ui.ChatDetailsLambda
import app.ui.ChatListItemClickListener
import app.ui.ChatPreviewLogger
import app.ui.InterstitialLoader
import app.ui.ChatBannerReloadLoop
import ads.banner.AdManager
import ads.size.BannerSize
import app.settings.AppSettings
import utils.ActivityUtils
import insets.InsetsHelper
import app.databinding.ActivityChatDetailsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.common.AppHelpers
import app.onboarding.CallPlayHost
import app.calls.CallData
import app.sms.SmsModel
import chat.list.ChatMessageAdapter
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lifecycle order matters here. onCreate builds the views and starts the banner for its floor,
 * onResume starts the interstitial preload while no ad is cached, back actions route through the
 * ad step, and onDestroy cancels the banner coroutine and releases the manager for the banner
 * floor. Several of these steps recompute a floor from the flags at the moment they run instead of
 * storing it once.
 */
class ChatDetailsActivity : CallPlayHost() {
    /**
     * Assigned a new empty list in onCreate and handed to chatAdapter through setChats; nothing in
     * this class adds to it afterwards. Because it is lateinit, reading it before onCreate assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var conversation: ArrayList<SmsModel>
    /**
     * Assigned in onCreate before any view access; loadBanner and the floor 4 branch read
     * bannerAdView from it, so both must run after inflation.
     */
    lateinit var binding: ActivityChatDetailsBinding
    /**
     * Stays null until loadMessageSet is called with a position from 0 to 18. Each matching call
     * replaces the whole list with a freshly built or fetched one, and any other position leaves
     * the previous value, including null, in place.
     */
    var messages: ArrayList<SmsModel>? = null
    /**
     * Holds the banner reload coroutine started for floors 1, 3 and 4 and stays null for floor 2.
     * That coroutine runs in a CoroutineScope not tied to the activity, so onDestroy cancels it
     * through this reference.
     */
    var job: Job?=null
    /**
     * Built on first access, which happens in onCreate when the RecyclerView receives it, so that
     * same instance is the one later given the conversation list through setChats.
     */
    val chatAdapter by lazy {
        ChatMessageAdapter()
    }
    /**
     * Banner manager used only for floor 4, with the two-floor banner units. It is lazy because
     * it reads the flags below, and is only built once onCreate reaches floor 4.
     */
    val secondaryAdManager: AdManager by lazy {
        // The value produced by invoking the ChatDetailsLambda object is cast to AdManager on
        // first access; any other result type would throw ClassCastException at that moment rather
        // than at construction.
        ChatDetailsLambda(this, 0)() as AdManager
    }
    /**
     * Banner manager used for floors 1 and 3, with the bottom banner unit. It is lazy for the
     * same reason as secondaryAdManager.
     */
    val adManager: AdManager by lazy {
        ChatDetailsLambda(this, 1)() as AdManager
    }
    val bannerEnabled=true
    val interstitialEnabled=true
    /**
     * Leaves the screen without dropping the user out of the app. If this screen is the only
     * activity in the app's first task, MainActivity is started before finishing, so the user
     * lands on the main screen. In every other case, including an empty task list, it only
     * finishes.
     */
    fun finishOrReturnHome() {
        // appTasks lists the tasks belonging to this application; the first entry is treated as
        // the task that holds this activity.
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks: List<ActivityManager.AppTask> = am.appTasks

        // Example: opened as the only screen in its task, numActivities is 1 and MainActivity is
        // started; opened on top of MainActivity the count is 2 and the activity only finishes. An
        // empty list short-circuits the && before tasks[0] is read, so no index error occurs.
        if (tasks.isNotEmpty() && tasks[0].taskInfo.numActivities == 1) {

            // startActivity comes before finish so the main screen is launched while this one is
            // still in the task.
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }
    /**
     * Used for floors 1 and 3. It attaches the banner view to adManager, registers the shared
     * listener, sets the standard banner size and then starts the reload loop. Touching adManager
     * here is what first builds it through its lazy delegate.
     */
    private fun loadBanner() {
        adManager.showBanner(binding.bannerAdView)
        adManager.setListener(adListener)
        adManager.setSize(BannerSize.BANNER)

        // CoroutineScope(Dispatchers.Main) is not bound to the activity, so its job is stored and
        // cancelled in onDestroy. repeatOnLifecycle resolves to the activity's lifecycle: its
        // block starts each time the activity reaches STARTED and is cancelled when it drops
        // below, so the reload loop pauses while the screen is stopped and starts over on return.
        // The call itself suspends until the lifecycle is DESTROYED.
        job = CoroutineScope(Dispatchers.Main).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The scope passed in is the inner one created by repeatOnLifecycle, which is
                // cancelled on every stop, followed by the activity itself.
                ChatBannerReloadLoop(this, this@ChatDetailsActivity).run()
            }
        }
    }
    /**
     * One listener object serves both adManager and secondaryAdManager. It is a property
     * initialised when the activity is constructed, before onCreate runs, so loadBanner and the
     * floor 4 branch can pass it even though it is declared below loadBanner. Every callback only
     * calls the AdListener default and logs under TAG_BANNER.
     */
    private val adListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            Log.d("TAG_BANNER", "onAdLoaded: ")

        }

        // A failed load is only logged; nothing in this listener hides bannerAdView or retries, so
        // the view keeps whatever the manager left in it.
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            Log.d("TAG_BANNER", "onAdFailedToLoad: ")

        }

        // Opened, clicked and closed events are likewise only logged; none of them pauses or
        // restarts the reload loop held in job.
        override fun onAdOpened() {
            super.onAdOpened()
            Log.d("TAG_BANNER", "onAdOpened: ")

        }

        override fun onAdClicked() {
            super.onAdClicked()
            Log.d("TAG_BANNER", "onAdClicked: ")

        }

        override fun onAdClosed() {
            super.onAdClosed()
            Log.d("TAG_BANNER", "onAdClosed: ")

        }
    }

    /**
     * Starts the interstitial preload for this screen. onResume calls it only while
     * MyApplication.currentAd is null, so each such resume launches one more coroutine into
     * lifecycleScope; all of them end when the activity is destroyed.
     */
    private fun startInitialFlow() {
        // The order is fixed: splash interstitial unit first, app open unit second. Both ids are
        // read from string resources on every call, and InterstitialLoader receives the list as
        // built.
        val units = listOf(
            resources.getString(R.string.interstitial_splash_ad_id),
            resources.getString(R.string.app_open_ad_id)
        )
        // Ad floor picked from the two interstitial flags
        val interstitialFirst = AppSettings.interstitialFirstFlag
        val interstitialSecond = AppSettings.interstitialSecondFlag
        // The two flags give four cases. Example: first true and second false gives floor 3; both
        // false gives floor 2. The same table appears in showInterstitialThenExit, and the banner
        // flags use an identical one in onCreate and onDestroy, so a change to the mapping has to
        // be made in all four places.
        val floor = when {
            interstitialFirst && interstitialSecond -> 1
            !interstitialFirst && !interstitialSecond -> 2
            interstitialFirst && !interstitialSecond -> 3
            !interstitialFirst && interstitialSecond -> 4
            else -> -1
        }
        // lifecycleScope ties the coroutine to the activity, and repeatOnLifecycle reruns
        // InterstitialLoader each time the activity comes back to STARTED, always with the floor
        // and units captured when startInitialFlow ran rather than reread.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                InterstitialLoader(floor, this@ChatDetailsActivity, units).run()
            }
        }
    }

    /**
     * Fills the messages property with the reply lines for one contact position; the caller
     * supplies the position, and nothing inside this class calls it. Positions 0, 1, 6 and 7 take
     * lists from AppHelpers; the rest are built inline from SmsModel values that set only message,
     * leaving other parameters at their defaults.
     */
    fun loadMessageSet(selectedPos: Int) {
        // Positions 0 to 18 each have a branch. The when has no else, so a position outside that
        // range returns without touching messages.
        when (selectedPos) {
            0 -> {
                // Position 0 pairs these answers with the questions from
                // AppHelpers.footballQuestionMessages that onCreate shows for the same position.
                messages = AppHelpers.footballAnswerMessages()
            }

            1 -> {
                // Position 1 takes its answers from messiAnswerMessages, while onCreate shows
                // questions from footballChatMessages for the same position.
                messages = AppHelpers.messiAnswerMessages()
            }

            2 -> {
                // This local val has the same name as the property and shadows it inside the
                // branch, so the assignment at the end must go through this@ChatDetailsActivity to
                // reach the field. Ten reply lines are built in order.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Well, when life throws you a curveball, just remember to keep your balls straight."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Confidence? It's all in the 'stroke' of attitude, my friend."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Probably the ability to satisfy every customer complaint in one go."
                        )
                    )
                    add(
                        SmsModel(
                            message = "One time, a fan asked for my autograph on their... unconventional body part."
                        )
                    )
                    add(
                        SmsModel(
                            message = "\"Are you a bank loan? Because you have my interest!\""
                        )
                    )
                    add(
                        SmsModel(
                            message = "\"I Will Survive\" by Gloria Gaynor. It's a classic, just like me."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Extra sausage, baby. Always bringing that extra flavor to the party."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Definitely whipped cream straight from the can. No regrets."
                        )
                    )
                    add(
                        SmsModel(
                            message = "At a pet store, by a parrot who decided to mimic my signature catchphrase."
                        )
                    )
                    add(
                        SmsModel(
                            message = "James Bond. I mean, who wouldn't want to be the ultimate ladies' man and save the world at the same time?"
                        )
                    )
                }
                // With the local val in scope the bare name would refer to it, and a val cannot be
                // reassigned, so the qualifier is what stores the new list on the activity.
                this@ChatDetailsActivity.messages = messages
            }

            3 -> {
                // Ten reply lines for position 3, built the same way as position 2 and stored
                // through the same qualified assignment.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "I felt empowered to take control of my narrative and pursue other passions beyond my past career."
                        )
                    )
                    add(
                        SmsModel(
                            message = "I surround myself with supportive individuals who understand my journey."
                        )
                    )
                    add(
                        SmsModel(
                            message = "One common misconception is that people in the industry are not capable of having fulfilling careers or personal lives outside of it."
                        )
                    )
                    add(
                        SmsModel(
                            message = "I believe in using my platform to raise awareness and advocate for important causes that affect many individuals."
                        )
                    )
                    add(
                        SmsModel(
                            message = "It's important for me to establish boundaries and prioritize my well-being and privacy while still engaging with my audience authentically."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Overcoming stereotypes and navigating public perception have been significant challenges."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Traveling to different parts of the world and meeting people from diverse backgrounds."
                        )
                    )
                    add(
                        SmsModel(
                            message = "I remind myself of my values and aspirations, surround myself with positivity."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Stay true to yourself, trust your instincts, and never let fear of judgment."
                        )
                    )
                    add(
                        SmsModel(
                            message = "I'm passionate about advocating for women's rights, mental health awareness."
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            4 -> {
                // Ten reply lines for position 4; onCreate lists the questions for this position
                // from btsChatMessages.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "My childhood fascination with both visual and auditory forms of expression sparked my passion for creativity."
                        )
                    )
                    add(
                        SmsModel(
                            message = "By adding depth and creativity to BTS's work."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Photography, as it allows me to capture moments and emotions in a tangible form."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Through exploration of diverse landscapes and cultures during BTS's global travels."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Purple symbolizes creativity, individuality, and spirituality, reflecting my unique perspective and artistic journey."
                        )
                    )
                    add(
                        SmsModel(
                            message = "By creating music videos and artwork that showcase my multifaceted talents and creative expression."
                        )
                    )
                    add(
                        SmsModel(
                            message = "To collaborate with renowned artists and photographers to create immersive visual experiences."
                        )
                    )
                    add(
                        SmsModel(
                            message = "My curiosity about different cultures and landscapes often inspires the diverse settings and narratives in BTS's visuals."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Exploring local art galleries and museums, where I find inspiration and connect with different forms of artistic expression."
                        )
                    )
                    add(
                        SmsModel(
                            message = "By integrating creativity into BTS's collective vision and maintaining a harmonious blend of art and music in my life."
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            5 -> {

                // Ten reply lines for position 5. The text is stored exactly as written, including
                // the leading space of the second line, so the adapter shows it that way.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "I am santa banta"
                        )
                    )

                    add(
                        SmsModel(
                            message = " i just come for entertain you people"
                        )
                    )
                    add(
                        SmsModel(
                            message = "As yo want either in sweets or some delicious cakes"
                        )
                    )
                    add(
                        SmsModel(
                            message = "when childern insist to their parent thay want to become like me"
                        )
                    )
                    add(
                        SmsModel(
                            message = "I enjoy working in various genres, but I have a soft spot for some other tasks like entertairment."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Because i give them some presents so that they do so."
                        )
                    )
                    add(
                        SmsModel(
                            message = "Red represent light in night before christmas i appear so childern see me far away and happy"
                        )
                    )
                    add(
                        SmsModel(
                            message = "sure why not i will give you it gives me pleasure"
                        )
                    )
                    add(
                        SmsModel(
                            message = "Ha! Ha! Ha! not too much but you simply say i enjoy my holidays from this earning."
                        )
                    )
                    add(
                        SmsModel(
                            message = "They are always curious either i am girl or boy ...."
                        )
                    )
                }

                this@ChatDetailsActivity.messages = messages
            }

            // Positions 6 and 7 both take hobbyAnswerMessages, matching onCreate, where both
            // positions show lifestyleChatMessages.
            6 -> {
                messages = AppHelpers.hobbyAnswerMessages()
            }

            7 -> messages = AppHelpers.hobbyAnswerMessages()

            8 -> {
                // Eight reply lines for position 8, whose questions come from ghostChatMessages in
                // onCreate. The strings contain emoji and curly apostrophes, so this source file
                // has to stay in a Unicode encoding such as UTF-8.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Boo! Of course, we do! Just finished a little haunting session. What about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Oh, just the usual—rattling chains, flickering lights, and maybe a creepy whisper or two. Keeps things interesting. 😉"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Even ghosts need downtime! I like floating around and enjoying the quiet of the night when I’m not busy."
                        )
                    )

                    add(
                        SmsModel(
                            message = "No alarms, no deadlines. Just floating freely and occasionally spooking someone for fun!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Rarely, but a bright flashlight or some ghost-hunting gear can make us jump a bit. Don’t tell anyone! 😅"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Oh, I’ve got a crew! We meet up every now and then to swap spooky stories. It’s a hauntingly good time."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Once, I scared myself by accidentally looking into a mirror. Long story. 😂"
                        )
                    )

                    add(
                        SmsModel(
                            message = " Anytime, my friend. Stay spooky, and watch out for flickering lights! 👻"
                        )
                    )
                }

                this@ChatDetailsActivity.messages = messages
            }

            9 -> {

                // Six replies for position 9. onCreate builds six questions for the same position,
                // so entry n here lines up with row n of the question list; for example the first
                // question greets the contact and the first reply answers the greeting.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Yo! All good here, bro. Just finished editing a new video. What about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Haha, it’s a surprise! Let’s just say…there’s a roast involved. 😉"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Sure! Just be yourself and don’t overthink it. Consistency is key, bro."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Honestly, at first, yeah. But now it’s like chilling with friends. You’ll get there!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Thanks, dude! Keep an eye out for it tomorrow. 🤘"
                        )
                    )

                    add(
                        SmsModel(
                            message = "You too, bro! Keep grinding! ✌️"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            10 -> {
                // Seven replies for position 10. The questions for this position come from
                // AppHelpers.arabiaChatMessages, so their count is set outside this class.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! All good here, just wrapped up some work. What about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Haha, not much, but I make time for a good coffee break. ☕ It’s my little recharge."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I’m all about a strong espresso. Keeps me going through the day!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Oh, totally! But then I miss the hustle too. It’s a love-hate relationship. 😅"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Maybe…😉 Let’s just say I’ve got something fun planned. You’ll see soon!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Always! You guys are the best. Catch you later!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "You too! 😊"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            11 -> {
                // Seven replies for position 11, matching the seven inline questions built in
                // onCreate, so the closing question and the closing reply sit at the same index.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! Things are good, just finished some work. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I love reading, honestly. It helps me switch off after a busy day."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I’m reading a mystery novel. It’s super thrilling!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Yep! I try to read at least one book a month. Keeps the mind sharp, you know?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "If you like mysteries, I’d recommend The Silent Patient. It’s a page-turner!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I also enjoy listening to music. A good playlist can totally change my mood!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Anytime! Take care and enjoy that book! 😄"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            12 -> {
                // Eight replies for position 12 against eight questions in onCreate. The seventh
                // question asks for a movie tip and the seventh reply gives one, so the order of
                // both lists must change together.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! My day’s been good, just busy with a shoot. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "It’s for a new campaign I’m excited about! Can’t share too much yet, but it’s going to be fun."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Honestly, it’s all about time management. I make sure to prioritize what’s most important each day."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I do get tired sometimes, but I love what I do. It makes it all worth it, you know?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I like to watch movies or listen to music. It helps me unwind."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I love thrillers and dramas. Something that really keeps me on the edge of my seat!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Definitely! Try Gone Girl if you haven’t seen it. It’s a classic!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Anytime! Enjoy the movie, and have a great day! 😊"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            13 -> {
                // Eight replies for position 13, one for each of the eight questions built in
                // onCreate, in the same order.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! It’s been good, just got done with some errands. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Actually, I’m thinking of going out for a walk later. Need some fresh air after being indoors all day."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Yep, I love having a good playlist while I’m walking. Makes the whole experience more relaxing."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Mostly pop and some acoustic stuff. It just depends on my mood!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "If you like acoustic, try listening to John Mayer. His songs are perfect for chill moments!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Yes! I enjoy doing yoga or light workouts. It helps me stay balanced."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Start slow! Focus on your breathing and don’t push yourself too hard at first. You’ll get better with time."
                        )
                    )

                    add(
                        SmsModel(
                            message = "You’re welcome! Take it easy and enjoy your day! 😄"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            14 -> {
                // Eight replies for position 14 against eight questions in onCreate; adding or
                // removing a line here without doing the same there shifts every later pairing by
                // one.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! All good here, just catching up on some work. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I do try to take a break. Even if it's just for a little bit, it helps recharge."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Honestly, I love watching some funny shows or listening to music. It always helps me relax."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I’m watching a lot of comedy these days. They always make me laugh after a long day!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Hmm, I’d say I enjoy stand-up comedy a lot. Kevin Hart is hilarious!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Sometimes! I love experimenting with makeup looks in my free time. It’s my way of being creative."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Haha, thanks! I try my best. 😄"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Thanks, you too! Take care and enjoy your evening. 😘"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            15 -> {
                // Eight replies for position 15, in the same order as the eight questions built in
                // onCreate.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! It’s been great, just finished some vocal practice. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "It’s going well! Always working on getting better. You know how it is!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Honestly, it’s the fans that keep me going. Your support means everything to me."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Yeah, I try to take short breaks. I like to watch anime or go for a run to clear my head."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I’m watching Attack on Titan at the moment. It’s intense!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Sometimes! We talk about it when we’re hanging out. They know I’m an anime fan for sure."
                        )
                    )

                    add(
                        SmsModel(
                            message = "We do! It’s great to have that bond. We keep each other motivated."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Anytime! Thanks for always supporting me. Take care! 😊"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            16 -> {
                // Eight replies for position 16, in the same order as the eight questions built in
                // onCreate.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! My day’s been pretty good, just getting through a few tasks. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Mostly some photoshoots and planning for upcoming projects. Always something going on!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I rely a lot on my planner. I make sure to schedule everything so I don’t miss anything important."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Yes, I always make sure to have some downtime. Whether it’s watching TV or just reading, it helps me recharge."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I’m into dramas, especially ones that have a lot of suspense. Keeps me hooked!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Try Money Heist if you haven’t seen it. It’s full of twists!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I love traveling when I can. Exploring new places is always refreshing."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Thanks! I definitely will. You take care too, and enjoy your day!"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            17 -> {
                // Eight replies for position 17, in the same order as the eight questions built in
                // onCreate.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! Everything’s going pretty well, just busy with some work. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I’m doing some content creation and planning for upcoming projects. It’s a bit hectic but fun!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Honestly, I stay motivated by setting small goals. Achieving them step by step keeps me going."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I love going for a walk or doing some light yoga. It helps me unwind."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Yeah, I’ve been doing it for a while now. It really helps with flexibility and mental clarity."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I enjoy Vinyasa flow. It’s a bit faster-paced but really energizing."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I always make time to meditate, even if just for a few minutes. It really centers me."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Definitely! It can make a big difference. Take care, and I hope you have a great day!"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }

            18 -> {
                // Ten replies for position 18, the longest inline set, in the same order as the
                // ten questions built in onCreate.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            message = "Hey! My day’s going pretty good. Just finished up some meetings. How about you?"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Mostly creative brainstorming sessions and planning for upcoming projects. It’s always fun but a lot to manage!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Honestly, it’s all about organization. I keep a detailed planner and try to stay focused on one task at a time."
                        )
                    )

                    add(
                        SmsModel(
                            message = "Yes, I make sure to take breaks. A quick walk or some time spent with family really helps me reset."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I usually watch some shows or listen to music. It’s my way of winding down and taking my mind off work."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I love a good drama or thriller. Something that keeps me on the edge of my seat!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I’ve been watching The Crown lately. The storytelling is amazing!"
                        )
                    )

                    add(
                        SmsModel(
                            message = "I love painting in my free time. It’s such a peaceful way to express myself."
                        )
                    )

                    add(
                        SmsModel(
                            message = "I try! It’s all about enjoying the process for me. 😊"
                        )
                    )

                    add(
                        SmsModel(
                            message = "Thank you! You too! Take care and keep shining! ✨"
                        )
                    )
                }
                this@ChatDetailsActivity.messages = messages
            }
        }
    }

    /**
     * Decides how the screen is left after a back action. If an interstitial is cached in
     * MyApplication.currentAd, control passes to AdDisplayTask with the current interstitial floor
     * and nothing finishes here; otherwise the screen leaves at once through finishOrReturnHome.
     */
    private fun showInterstitialThenExit() {
        val interstitialFirst = AppSettings.interstitialFirstFlag
        val interstitialSecond = AppSettings.interstitialSecondFlag
        // The flags are read again at each back action, so a flag change made after onResume shows
        // up here even though startInitialFlow used the older values.
        val floor = when {
            interstitialFirst && interstitialSecond -> 1
            !interstitialFirst && !interstitialSecond -> 2
            interstitialFirst && !interstitialSecond -> 3
            !interstitialFirst && interstitialSecond -> 4
            else -> -1
        }
        when {
            MyApplication.currentAd != null -> {
                // The display task runs inside repeatOnLifecycle, so if the activity stops before
                // it completes, the task is cancelled and started again from the beginning on the
                // next STARTED.
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        AdDisplayTask(floor, this@ChatDetailsActivity).run()
                    }
                }
            }

            else -> {
                // With no cached ad nothing waits, and the screen leaves immediately.
                finishOrReturnHome()
            }
        }

    }

    /**
     * onBackPressed is deprecated on newer platform levels, hence the suppression. super is not
     * called, so the default finish never happens here and leaving depends entirely on
     * showInterstitialThenExit. The on-screen back button calls this same method, so both routes
     * behave alike.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Set before the ad step begins so it is already true while showInterstitialThenExit runs;
        // nothing in this class reads it back or clears it.
        AppSettings.exitRequested = true
        showInterstitialThenExit()
    }

    /** There is no loader view on this screen; the after-ad step calls this before leaving. */
    fun hideLoader() {
    }

    companion object {
        const val initialMode = 0
    }

    /**
     * Order matters here: the binding is inflated and set as content before the window flags and
     * any view access, the position is stored before the title lookup and the question list, and
     * the list adapter is set before its click listener and the banner setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated; the helper receives only the activity.
        ActivityUtils.setTransparentStatusBar(this)
        binding = ActivityChatDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every branch inside let only adjusts flags or logs, so the log after the elvis operator
        // is reached when window is null.
        window?.let { window ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API 30 and above use WindowInsetsController. The controller is nullable; when it
                // is null only a log line is written and no bars are hidden on this path.
                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
                    // Hide both the status bar and the navigation bar
                    windowInsetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    // InsetsHelper receives the controller only after both bar types have been
                    // hidden.
                    InsetsHelper.configure(windowInsetsController)
                } else Log.d("FullScreen", "WindowInsetsController is null on this device")
            } else {
                // Before API 30 the deprecated systemUiVisibility flags do the same job:
                // HIDE_NAVIGATION and FULLSCREEN hide the navigation and status bars, and
                // IMMERSIVE_STICKY lets them reappear briefly on a swipe before hiding again.
                @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        } ?: Log.d("FullScreen", "Window is null for this activity")
        // Portrait is requested at runtime after the layout is set, so an activity started while
        // the device is in landscape may go through a configuration change here.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // -1 marks a missing extra, and only a real value overwrites AppSettings.selectedPos, so a
        // launch without "pos" reuses the last stored position. Example: an intent with pos 12
        // stores 12, the title comes from CallData.chatMessages[12] and the list shows the
        // position 12 questions; a later intent without the extra shows position 12 again.
        val position = intent.getIntExtra("pos", -1)
        if (position != -1) {
            AppSettings.selectedPos = position
        }
        // The lookup throws if the stored position is outside the bounds of CallData.chatMessages;
        // this code does not clamp it before indexing.
        binding.titleText.text =
            CallData.chatMessages[AppSettings.selectedPos].title

        // ChatPreviewLogger runs on the IO dispatcher in a standalone scope, so it stays off the
        // main thread and is not cancelled when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            ChatPreviewLogger().run()
        }
        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        prefs.edit()
        prefs.getBoolean("notify", true)
        // A new empty list on every onCreate, so a recreated activity starts with an empty chat
        // regardless of what the previous instance held.
        conversation = ArrayList()
        binding.chatRecycler.apply {
            adapter = chatAdapter
            // Vertical and not reversed, so the first entry of the chat list is drawn at the top.
            layoutManager = LinearLayoutManager(this@ChatDetailsActivity, RecyclerView.VERTICAL, false)
        }
        // Passed after the adapter and layout manager are attached, so the RecyclerView has both
        // before any data arrives.
        chatAdapter.setChats(conversation)
        // The on-screen back arrow reuses onBackPressed, so it also sets exitRequested and goes
        // through the interstitial step.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Builds the question rows for the stored position. Each branch maps SmsModel entries to
        // their question text and shows them with the platform single-line row layout; a position
        // outside 0 to 18 leaves listView without an adapter, so the list stays empty.
        when (AppSettings.selectedPos) {
            0 -> {
                // This local messages shadows the property and is used only to build labels; the
                // property itself is never set in onCreate.
                val messages = AppHelpers.footballQuestionMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            1 -> {
                val messages = AppHelpers.footballChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            2 -> {
                // Positions 2 to 5, 8 and 10 take their questions from AppHelpers in the same way
                // as positions 0 and 1, and only the question field of each entry becomes a row.
                val messages = AppHelpers.johnnyChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            3 -> {
                val messages = AppHelpers.showbizChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            4 -> {
                val messages = AppHelpers.btsChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            5 -> {
                val messages = AppHelpers.santaChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            6 -> {
                // Positions 6 and 7 both show lifestyleChatMessages, so the two positions get
                // identical rows.
                val messages = AppHelpers.lifestyleChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            7 -> {
                val messages = AppHelpers.lifestyleChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            8 -> {
                val messages = AppHelpers.ghostChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            9 -> {
                // Position 9 builds its six questions inline, setting only question on each
                // SmsModel; the replies for this position are built in loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Carry! What’s up, man?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Nice! Can’t wait to watch it. What’s it about?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Haha, classic Carry! BTW, got any tips for a beginner streamer like me?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Thanks, man! I appreciate it. You ever get nervous before a live?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s cool. Anyway, hope the new video goes viral!"
                        )
                    )
                    add(
                        SmsModel(
                            question = " Will do! Take care, Carry!"
                        )
                    )
                }

                // Only the question text reaches the adapter; the SmsModel objects are dropped
                // once this branch ends.
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            10 -> {
                // Position 10 takes questions from AppHelpers.arabiaChatMessages, while its
                // replies are built inline in loadMessageSet.
                val messages = AppHelpers.arabiaChatMessages()
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            11 -> {
                // Seven inline questions for position 11, in the order the seven replies in
                // loadMessageSet follow.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Asma! How’s everything today?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Same here, just getting through the day. Do you have any favorite way to unwind?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds so relaxing. What are you reading right now?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Ooh, sounds interesting! Do you usually read a lot of books?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s awesome! I should get into it. Got any book recommendations?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Thanks, I’ll check it out! Do you do anything else to relax?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Definitely! I’ll need to create a playlist for my next chill session. Thanks for the chat, Asma!"
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            12 -> {
                // Eight inline questions for position 12; their order must match the eight replies
                // in loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Emmi! How’s your day going?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds exciting! What kind of shoot are you working on today?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s awesome! How do you manage to stay so busy with everything you do?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I really admire that. Do you ever get tired of the hustle, or is it all part of the journey?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I totally get that! What’s your favorite way to relax after a busy day?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds nice! What kind of movies do you usually watch?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I need to check out some new thriller movies. Got any recommendations?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Thanks for the suggestion! I’ll watch it soon. Take care, Emmi!"
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            13 -> {
                // Eight inline questions for position 13, matched in order by eight replies in
                // loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Eshma! How’s your day been so far?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Same here, just getting through the day. Got any fun plans for later?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds nice! I should get out for a walk too. Do you listen to music when you go out?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "What kind of music do you usually listen to?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I need to update my playlist. Got any recommendations?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Great choice! I’ll check him out. Do you like to stay active in your free time?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Yoga is awesome. I’ve been meaning to try it. Any tips for beginners?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Thanks for the advice, Eshma! I’ll give it a try soon."
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            14 -> {
                // Eight inline questions for position 14, matched in order by eight replies in
                // loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Hareem! How’s everything going today?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Same here, just keeping busy. Do you ever get time to relax with everything going on?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s good to hear! What’s your favorite way to unwind after a busy day?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I feel you on that! What shows are you watching right now?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds fun! Do you have a favorite comedian?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "He really is! Do you get any time for hobbies or anything creative?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s awesome! You always look amazing, so I’m sure your makeup skills are on point!"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Well, I hope you get some well-deserved rest tonight!"
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            15 -> {
                // Eight inline questions for position 15, matched in order by eight replies in
                // loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Jungkook! How’s your day been so far?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds cool! How’s the practice going?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I totally get that! You’re always improving. How do you stay motivated every day?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Aww, we love you too! Do you ever take time for yourself when things get busy?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Anime, nice! What shows are you into right now?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Oh, that’s a great choice! Do you ever share your favorite anime with the members?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s awesome! You and the guys must have so much fun together."
                        )
                    )
                    add(
                        SmsModel(
                            question = "So true! Hope you get to relax soon, Jungkook. Thanks for chatting!"
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            16 -> {
                // Eight inline questions for position 16, matched in order by eight replies in
                // loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Pamella! How’s your day been going?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Same here, staying busy! What have you been working on today?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Sounds exciting! How do you keep up with everything and stay organized?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s a great idea! I should try using a planner. Do you also take time to relax between work?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s awesome. What shows do you like to watch to relax?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Ooh, I love suspenseful shows! Got any recommendations?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I’ve heard a lot about that one! I’ll check it out. Do you have any hobbies you enjoy in your free time?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Traveling sounds amazing! I hope you get to travel somewhere new soon."
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            17 -> {
                // Eight inline questions for position 17, matched in order by eight replies in
                // loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Riya! How’s everything going today?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Same here, just trying to stay on top of things. What kind of work are you up to today?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds exciting! How do you stay motivated with all the busy work?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s a great approach! Do you have any favorite way to relax after all the work?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Yoga sounds great! Is it something you’ve been practicing for a long time?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I might need to try that. Do you have a favorite type of yoga or routine?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Sounds amazing! I’ll definitely look into it. What’s one thing you do every day to stay balanced?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "I love that! I think I need to incorporate meditation into my routine too."
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }

            18 -> {
                // Ten inline questions for position 18, matched in order by ten replies in
                // loadMessageSet.
                val messages = ArrayList<SmsModel>().apply {
                    add(
                        SmsModel(
                            question = "Hey Sheza! How’s your day going?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Same here, just getting through some work. What kind of meetings do you usually have?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds exciting! How do you stay on top of everything?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s smart! Do you ever get some free time to relax during all the busy days?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That sounds perfect. What do you do to unwind after a busy day?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s awesome! What kind of shows do you like to watch?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s cool! Do you have a favorite drama right now?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "Oh, I’ve heard great things about that show. I’ll have to check it out! Do you have any hobbies you enjoy?"
                        )
                    )
                    add(
                        SmsModel(
                            question = "That’s amazing! You must be really talented at it."
                        )
                    )
                    add(
                        SmsModel(
                            question = "Well, I hope you have a great rest of your day, Sheza!"
                        )
                    )
                }
                val labels = messages.map { it.question }
                val arrayAdapter = ArrayAdapter(
                    this, android.R.layout.simple_list_item_1, labels
                )
                binding.listView.adapter = arrayAdapter
            }
        }

        // Set once, after the adapter. The listener receives the activity, which gives it access
        // to this screen's public members such as loadMessageSet, messages and chatAdapter.
        binding.listView.onItemClickListener = ChatListItemClickListener(this)
        // Banner floor picked from the two banner flags
        val bannerFirst = AppSettings.bannerFirstFlag
        val bannerSecond = AppSettings.bannerSecondFlag
        // Example: both flags true gives floor 1, which calls loadBanner and builds adManager;
        // bannerFirst false with bannerSecond true gives floor 4, which builds secondaryAdManager
        // instead. Only one manager is touched per onCreate, so the other lazy delegate stays
        // unevaluated.
        val floor = when {
            bannerFirst && bannerSecond -> 1
            !bannerFirst && !bannerSecond -> 2
            bannerFirst && !bannerSecond -> 3
            !bannerFirst && bannerSecond -> 4
            else -> -1
        }
        when (floor) {
            1 -> {
                loadBanner()
                Log.d("TAG_BANNER_CHAT", "Floor: 1 ")
            }
            // Floor 2 removes the banner from the layout with GONE, so it takes no space, and
            // starts no coroutine, leaving job null.
            2 -> {
                binding.bannerAdView.visibility = View.GONE
                Log.d("TAG_BANNER_CHAT", "Floor: 2 ")

            }
            3 -> {
                loadBanner()
                Log.d("TAG_BANNER_CHAT", "Floor: 3 ")
            }
            4 -> {
                // The same three setup steps as loadBanner, in the same order, applied to
                // secondaryAdManager.
                secondaryAdManager.showBanner(binding.bannerAdView)
                secondaryAdManager.setListener(adListener)
                secondaryAdManager.setSize(BannerSize.BANNER)
        
                // The same reload loop as floors 1 and 3, stored in the same field, so onDestroy
                // can cancel it without knowing which floor started it.
                job = CoroutineScope(Dispatchers.Main).launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        ChatBannerReloadLoop(this, this@ChatDetailsActivity).run()
                    }
                }
                Log.d("TAG_BANNER_CHAT", "Floor: 4 ")
            }
        }
    }

    /**
     * Cleanup runs after super.onDestroy. The banner floor is recomputed from the current flags
     * instead of being stored from onCreate, so it names the manager onCreate used only while the
     * flags are unchanged; reading a lazy manager here that was never built would build it first
     * and then release it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the standalone banner coroutine; for floor 2 job is null and the null-checked
        // call does nothing.
        job?.cancel()
        val bannerFirst = AppSettings.bannerFirstFlag
        val bannerSecond = AppSettings.bannerSecondFlag
        val floor = when {
            bannerFirst && bannerSecond -> 1
            !bannerFirst && !bannerSecond -> 2
            bannerFirst && !bannerSecond -> 3
            !bannerFirst && bannerSecond -> 4
            else -> -1
        }
        when (floor) {
            1 -> {
                // Floors 1 and 3 share adManager, so both release the same instance.
                adManager.release()
            }
            // Floor 2 never created a manager, so there is nothing to release.
            2 -> {

            }
            3 -> {
                adManager.release()
            }
            4 -> {
                // Floor 4 is the only floor that builds secondaryAdManager, so only it releases
                // that instance.
                secondaryAdManager.release()
            }
        }
    }


    /**
     * onResume runs on first display and on every return to the screen. Example: onCreate, onStart
     * and onResume with currentAd null launch one preload; coming back from another app with
     * currentAd still null launches a second.
     */
    override fun onResume() {
        super.onResume()
        if (MyApplication.currentAd == null) {
            startInitialFlow()
        }
    }
}
