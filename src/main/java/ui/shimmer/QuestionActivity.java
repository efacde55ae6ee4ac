/*
 * Base screen whose behavior is chosen by an int mode given to the constructor. Mode 1 wires the
 * alternate shimmer providers; every other mode wires the default ones. Mode 0 uses the Template2
 * language config, AdRequestPayload, QuestionState and the Template2 onboarding activity; any
 * other mode uses the Template3 counterparts. onCreate attaches the lazily built action-button
 * controller to the subclass's container and shimmer views, or hides both when there is none.
 * setupContent checks two required views, restores any earlier answer from the intent, and binds
 * the answer adapter.
 */
package ui.shimmer;

import app.adpayload.AdRequestPayload;
import ads.AdConfig;
import app.locale.LocalizedActivity;
import app.onboarding.OnboardingConfigBase;
import app.rating.RatingPayload;
import app.ads.ActionButtonController;
import ui.question.QuestionState;
import ui.result.ResultState;
import ui.shimmer.alt.AltShimmerCallback;
import ui.shimmer.alt.AltShimmerProviders;
import app.adstyle.ButtonStyle;
import util.intent.IntentExtras;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R;
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity;
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity;
import template2ads.Template2AdTypes;
import template3ads.Template3AdTypes;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class QuestionActivity extends LocalizedActivity {

	public final int mode;
	public final Lazy primaryLazy;
	public final Lazy secondaryLazy;
	public final Lazy shimmerLazy;

	/**
	 * Kotlin lazy only records the provider here, so nothing is built and callbacks holding this
	 * are not run until getValue is first called.
	 */
	public QuestionActivity(int mode) {
		super();
		this.mode = mode;
		switch (mode) {
			case 1 -> {
				primaryLazy = LazyKt.lazy(AltShimmerProviders.primary);
				secondaryLazy = LazyKt.lazy(AltShimmerProviders.secondary);
				LazyKt.lazy(new AltShimmerCallback(this, 2));
				LazyKt.lazy(new AltShimmerCallback(this, 0));
				shimmerLazy = LazyKt.lazy(new AltShimmerCallback(this, 1));
			}
			default -> {
				primaryLazy = LazyKt.lazy(ShimmerProviders.primary);
				secondaryLazy = LazyKt.lazy(ShimmerProviders.secondary);
				LazyKt.lazy(new ShimmerCallback(this, 2));
				LazyKt.lazy(new ShimmerCallback(this, 0));
				shimmerLazy = LazyKt.lazy(new ShimmerCallback(this, 1));
			}
		}
	}

	@Override
	public final int getLayoutId() {
		switch (this.mode) {
			case 0 -> {
				// Calling getValue forces the primary lazy value to be created before the layout
				// id is returned; the layout is the same in both branches.
				primaryLazy.getValue();
				return R.layout.activity_question;
			}
			default -> {
				primaryLazy.getValue();
				return R.layout.activity_question;
			}
		}
	}

	@Override
	public final OnboardingConfigBase getLanguageConfig() {
		// Only mode 0 returns the Template2 configuration; every other value falls to Template3.
		switch (this.mode) {
			case 0 -> {
				return Template2AdTypes.language();
			}
			default -> {
				return Template3AdTypes.language();
			}
		}
	}

	@Override
	public final void setupContent(Bundle bundle) {
		switch (this.mode) {
			case 0 -> {
				if (findViewById(2131362887) == null) {
					throw new IllegalArgumentException("Require id recyclerViewAnswerList as RecyclerView for activity_question.xml");
				} else if (findViewById(2131362061) == null) {
					throw new IllegalArgumentException("Require id buttonQuestionNext as View for activity_question.xml");
				} else {
					AdRequestPayload payload;
					// On API 33 and higher the payload is read through IntentExtras; older
					// releases read the untyped parcelable extra under ARG_SELECTED_ANSWER.
					if (Build.VERSION.SDK_INT >= 33) {
						payload = (AdRequestPayload) IntentExtras.getAdRequestPayload(this.getIntent());
					} else {
						payload = (AdRequestPayload) this.getIntent().getParcelableExtra("ARG_SELECTED_ANSWER");
					}

					// When the extra is absent, the payload is null and restore is skipped; bind
					// runs either way.
					if (payload != null) {
						((AnswerAdapter) this.primaryLazy.getValue()).restore(payload);
					}

					// The answer list handed to bind comes from the secondary lazy value, cast to
					// QuestionState in this branch.
					QuestionState state = (QuestionState) this.secondaryLazy.getValue();
					((AnswerAdapter) this.primaryLazy.getValue()).bind(this, findViewById(2131362887), findViewById(2131362061), state.getAnswers(), VslTemplate2OnboardingActivity.class);
				}
			}
			default -> {
				if (findViewById(2131362887) == null) {
					throw new IllegalArgumentException("Require id recyclerViewAnswerList as RecyclerView for activity_question.xml");
				} else if (findViewById(2131362061) == null) {
					throw new IllegalArgumentException("Require id buttonQuestionNext as View for activity_question.xml");
				} else {
					RatingPayload payload;
					if (Build.VERSION.SDK_INT >= 33) {
						payload = (RatingPayload) IntentExtras.getRatingPayload(this.getIntent());
					} else {
						payload = (RatingPayload) this.getIntent().getParcelableExtra("ARG_SELECTED_ANSWER");
					}

					if (payload != null) {
						((AnswerAdapter) this.primaryLazy.getValue()).restore(payload);
					}

					// In this branch the secondary value is cast to ResultState, and the Template3
					// onboarding class goes to bind.
					ResultState state = (ResultState) this.secondaryLazy.getValue();
					((AnswerAdapter) this.primaryLazy.getValue()).bind(this, findViewById(2131362887), findViewById(2131362061), state.getAnswers(), VslTemplate3OnboardingActivity.class);
				}
			}
		}
	}

	/**
	 * Subclasses supply the ad container; returning null makes onCreate skip all controller
	 * wiring.
	 */
	public abstract FrameLayout getContainerLayout();

	/**
	 * Read only when the container is non-null, and hidden together with it when no controller
	 * exists.
	 */
	public abstract ShimmerFrameLayout getShimmerLayout();

	public abstract AdConfig getController();

	@Override
	public void onCreate(Bundle bundle) {
		switch (this.mode) {
			case 0 -> {
				// super.onCreate runs first so that the base activity's setup is complete before
				// the subclass views are looked up.
				super.onCreate(bundle);
				FrameLayout container = this.getContainerLayout();
				if (container != null) {
					ShimmerFrameLayout shimmerFrameLayout = this.getShimmerLayout();
					ActionButtonController controller = (ActionButtonController) this.shimmerLazy.getValue();
					// A null controller hides both views with GONE, so they take no layout space;
					// otherwise the controller gets the container, the shimmer and the DEFAULT
					// style.
					if (controller == null) {
						container.setVisibility(View.GONE);
						shimmerFrameLayout.setVisibility(View.GONE);
					} else {
						controller.setContainer(container);
						controller.setShimmer(shimmerFrameLayout);
						controller.setStyle(ButtonStyle.DEFAULT);
					}

				}
			}
			default -> {
				super.onCreate(bundle);
				FrameLayout container = this.getContainerLayout();
				if (container != null) {
					ShimmerFrameLayout shimmerFrameLayout = this.getShimmerLayout();
					ActionButtonController controller = (ActionButtonController) this.shimmerLazy.getValue();
					if (controller == null) {
						container.setVisibility(View.GONE);
						shimmerFrameLayout.setVisibility(View.GONE);
					} else {
						controller.setContainer(container);
						controller.setShimmer(shimmerFrameLayout);
						controller.setStyle(ButtonStyle.DEFAULT);
					}

				}
			}
		}
	}
}
