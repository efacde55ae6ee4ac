/*
 * Routes a view click to one action chosen by typeIndex, casting captured to the type that action
 * needs on each click, so a wrong type throws ClassCastException. The language-screen skips 3, 9,
 * 12 and 19 share one sequence: notify the activity, enable the template's language flag, store
 * the selected language code, start the next screen and finish. Templates 2 and 3 choose between a
 * question screen and onboarding with a feature flag. The fragment branches advance their host
 * onboarding activity. The other branches dismiss a dialog, clear or toggle an input field, or
 * forward to a single call.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import app.language.selection.BaseLanguageActivity
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import config.FeatureKeys
import features.Template2QuestionScreen
import features.Template3QuestionScreen
import template1ads.Template1AdTypes
import template1model.VslFOLanguageModel
import template2ads.Template2AdTypes
import template2model.VslTemplate2LanguageModel
import template3ads.Template3AdTypes
import template3model.Template3LanguageModel
import template4ads.Template4AdTypes
import template4model.Template4LanguageModel

/**
 * Several click listeners merged into one class; [typeIndex] selects the body.
 */
class ClickHandler(val captured: Any?, val typeIndex: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (typeIndex) {

            0 -> {
                // The chat screen has no call action of its own: only the flag remains.
                captured as ChatDetailsActivity
                // The cast above only checks the type. b is set to true on every click and is not
                // reset here.
                Z3.l.b = true
            }

            1 -> {
                (captured as Dialog).dismiss()
            }

            2 -> {
                (captured as SplashActivityOld).onStartClicked()
            }

            // Skip: record the selection, then open the template 1 onboarding
            3 -> {
                val activity = captured as BaseLanguageActivity
                // onContinueClicked runs before the selection is read, so anything it does to
                // languageState is visible to the next line.
                activity.onContinueClicked()
                Template1AdTypes.language().setLfoEnabled()
                // The !! throws NullPointerException when nothing is selected. The cast must match
                // the template's model, here VslFOLanguageModel, or it throws ClassCastException.
                val selection = activity.languageState.value.selected!!
                Template1AdTypes.language().setSelectedLanguage((selection as VslFOLanguageModel).languageCode)
                activity.startActivity(Intent(activity, VslFOOnboardingActivity::class.java))
                // Finishing after startActivity removes the language screen from the back stack.
                activity.finish()
            }

            4 -> {
                // The page's host must be an onboarding activity. Any other type throws
                // ClassCastException.
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            // Same body as branch 4. Branches 10, 11, 13, 14 and 20 to 22 repeat it, so a change
            // to how a page advances must be made in each of them.
            5 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            6 -> {
                val delegate = captured as I5.ClearTextEndIconDelegate
                val editText = delegate.editText
                // Nothing happens when the field is absent, including the refreshIcon() call.
                if (editText != null) {
                    // Clearing keeps the same Editable instead of setting new text. A null text
                    // skips the clear, but refreshIcon still runs.
                    editText.text?.clear()
                    delegate.refreshIcon()
                }
            }

            7 -> {
                (captured as I5.DropdownMenuEndIconDelegate).toggleDropdown()
            }

            // Toggles password visibility and keeps the cursor position
            8 -> {
                val delegate = captured as I5.PasswordToggleEndIconDelegate
                val field = delegate.editText
                if (field != null) {
                    // The cursor is read before the transformation method is swapped so it can be
                    // restored afterwards. For example, a cursor at 5 is set back to 5.
                    val cursorPos = field.selectionEnd
                    // A password transformation is removed to show plain text; any other state,
                    // including none, gets the password transformation.
                    if (delegate.editText?.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText.transformationMethod = null
                    } else {
                        delegate.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and then setSelection is
                    // skipped.
                    if (cursorPos >= 0) {
                        delegate.editText.setSelection(cursorPos)
                    }
                    delegate.refreshIcon()
                }
            }

            // Skip: record the selection, then open the template 2 question or onboarding
            9 -> {
                val activity = captured as BaseLanguageActivity
                activity.onContinueClicked()
                Template2AdTypes.language().setLfoEnabled()
                val selection = activity.languageState.value.selected!!
                // The selection must be a VslTemplate2LanguageModel; any other model type throws
                // ClassCastException.
                Template2AdTypes.language().setSelectedLanguage((selection as VslTemplate2LanguageModel).languageCode)
                // The flag is read at click time, so changing Template2QuestionScreen takes effect
                // on the next click without rebuilding the listener.
                activity.startActivity(
                    if (FeatureKeys.flagStore.isEnabled(Template2QuestionScreen)) {
                        Intent(activity, VslTemplate2Question1Activity::class.java)
                    } else {
                        Intent(activity, VslTemplate2OnboardingActivity::class.java)
                    }
                )
                activity.finish()
            }

            10 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            11 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            // Skip: record the selection, then open the template 3 question or onboarding
            12 -> {
                val activity = captured as BaseLanguageActivity
                activity.onContinueClicked()
                Template3AdTypes.language().setLfoEnabled()
                val selection = activity.languageState.value.selected!!
                // The selection must be a Template3LanguageModel, and the !! above still throws
                // when nothing is selected.
                Template3AdTypes.language().setSelectedLanguage((selection as Template3LanguageModel).languageCode)
                // When Template3QuestionScreen is enabled the first question screen opens;
                // otherwise the template 3 onboarding opens.
                activity.startActivity(
                    if (FeatureKeys.flagStore.isEnabled(Template3QuestionScreen)) {
                        Intent(activity, VslTemplate3Question1Activity::class.java)
                    } else {
                        Intent(activity, VslTemplate3OnboardingActivity::class.java)
                    }
                )
                activity.finish()
            }

            13 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            14 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            // An AppLovin native view's internal click relay; the SDK has no public member for it.
            15 -> {
            }

            // Branches 16 to 18 each forward the click to one method of the captured object and do
            // nothing else.
            16 -> {
                (captured as com.facebook.internal.N_2).cancel()
            }

            17 -> {
                (captured as com.facebook.login.j_2).g()
            }

            18 -> {
                (captured as com.google.android.material.datepicker.l).e()
            }

            // Skip: record the selection, then open the template 4 onboarding
            19 -> {
                val activity = captured as BaseLanguageActivity
                activity.onContinueClicked()
                Template4AdTypes.language().setLfoEnabled()
                val selection = activity.languageState.value.selected!!
                Template4AdTypes.language().setSelectedLanguage((selection as Template4LanguageModel).languageCode)
                // Unlike templates 2 and 3, template 4 has no feature flag check and always opens
                // onboarding.
                activity.startActivity(Intent(activity, VslTemplate4OnboardingActivity::class.java))
                activity.finish()
            }

            20 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            21 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            22 -> {
                val fragment = captured as androidx.fragment.app.Fragment
                (fragment.requireActivity() as FOCoreOnboardingActivity).nextStep()
            }

            else -> {
                // The else branch covers every typeIndex above 22 as well as negative values. It
                // only logs chat.h under the tag "testing".
                val chat = captured as y4.a_2
                Log.d("testing", "bind: ${chat.h}")
            }
        }
    }
}
