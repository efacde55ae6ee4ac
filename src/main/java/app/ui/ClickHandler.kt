package app.ui

import android.app.Dialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld

/**
 * Several click listeners merged into one class; [typeIndex] selects the body.
 */
class ClickHandler(val captured: Any?, val typeIndex: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (typeIndex) {

            0 -> {
                val activity = captured as ChatDetailsActivity
                // The flag is set before onCallClicked() runs, so it is already true inside that
                // call.
                Z3.l.b = true
                activity.onCallClicked()
            }

            1 -> {
                (captured as Dialog).dismiss()
            }

            2 -> {
                (captured as SplashActivityOld).onStartClicked()
            }

            // Skip: record the selection, then open the template 1 onboarding
            3 -> {
                val activity = captured as B2.i_2
                activity.s()
                z2.a_2.d.n().s()
                // !! throws when the current selection's b is null. The cast that follows throws
                // if it is not this template's type.
                val selection = (activity.l_3.b.value as q2.a_2).b!!
                z2.a_2.d.n().t((selection as D2.a_2).d)
                activity.startActivity(Intent(activity, VslFOOnboardingActivity::class.java))
                // finish() after startActivity keeps this screen off the back stack, so Back does
                // not return to it.
                activity.finish()
            }

            4 -> {
                // The i field, or j() in the sibling branches, must be an s2.b_2. Any other type
                // throws ClassCastException.
                val fragment = captured as E2.g_2
                (fragment.i as s2.b_2).r()
            }

            5 -> {
                val fragment = captured as E2.h_2
                (fragment.j() as s2.b_2).r()
            }

            6 -> {
                val delegate = captured as I5.d_2
                val editText = delegate.i
                // Nothing happens when the field is absent, including the q() call.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }

            7 -> {
                (captured as I5.l).u()
            }

            // Toggles password visibility and keeps the cursor position
            8 -> {
                val delegate = captured as I5.y_2
                val field = delegate.f
                if (field != null) {
                    // selectionEnd is read before the swap so it can be restored. A value of -1
                    // means no selection, and nothing is restored.
                    val cursorPos = field.selectionEnd
                    if (delegate.f?.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPos >= 0) {
                        delegate.f.setSelection(cursorPos)
                    }
                    delegate.q()
                }
            }

            // Skip: record the selection, then open the template 2 question or onboarding
            9 -> {
                val activity = captured as B2.i_2
                activity.s()
                H2.a_2.d.g().s()
                val selection = (activity.l_3.b.value as q2.a_2).b!!
                H2.a_2.d.g().t((selection as L2.b_2).d)
                activity.startActivity(
                    if (I2.a_2.a.f(I2.d_2.c)) {
                        Intent(activity, VslTemplate2Question1Activity::class.java)
                    } else {
                        Intent(activity, VslTemplate2OnboardingActivity::class.java)
                    }
                )
                activity.finish()
            }

            10 -> {
                val fragment = captured as M2.g_2
                (fragment.i as s2.b_2).r()
            }

            11 -> {
                val fragment = captured as M2.h_2
                (fragment.j() as s2.b_2).r()
            }

            // Skip: record the selection, then open the template 3 question or onboarding
            12 -> {
                val activity = captured as B2.i_2
                activity.s()
                R2.a_2.d.v().s()
                val selection = (activity.l_3.b.value as q2.a_2).b!!
                R2.a_2.d.v().t((selection as V2.b_2).d)
                activity.startActivity(
                    if (S2.a_2.a.f(S2.m_2.c)) {
                        Intent(activity, VslTemplate3Question1Activity::class.java)
                    } else {
                        Intent(activity, VslTemplate3OnboardingActivity::class.java)
                    }
                )
                activity.finish()
            }

            13 -> {
                val fragment = captured as W2.g_2
                (fragment.i as s2.b_2).r()
            }

            14 -> {
                val fragment = captured as W2.h_2
                (fragment.j() as s2.b_2).r()
            }

            15 -> {
                MaxNativeAdView.b(captured as MaxNativeAd, v)
            }

            16 -> {
                (captured as com.facebook.internal.N_2).cancel()
            }

            17 -> {
                (captured as com.facebook.login.j_2).g()
            }

            18 -> {
                (captured as com.google.android.material.datepicker.l).e()
                throw NullPointerException()
            }

            // Skip: record the selection, then open the template 4 onboarding
            19 -> {
                val activity = captured as B2.i_2
                activity.s()
                d3.a_2.d.l().s()
                val selection = (activity.l_3.b.value as q2.a_2).b!!
                d3.a_2.d.l().t((selection as j3.a_2).d)
                activity.startActivity(Intent(activity, VslTemplate4OnboardingActivity::class.java))
                activity.finish()
            }

            20 -> {
                val fragment = captured as k3.c_2
                (fragment.j() as s2.b_2).r()
            }

            21 -> {
                val fragment = captured as l3.e_2
                (fragment.j() as s2.b_2).r()
            }

            22 -> {
                val fragment = captured as m3.e_2
                (fragment.i as s2.b_2).r()
            }

            else -> {
                val chat = captured as y4.a_2
                // This branch only logs. It changes no state.
                Log.d("testing", "bind: ${chat.h}")
            }
        }
    }
}
