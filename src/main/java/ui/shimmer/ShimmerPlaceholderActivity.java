package ui.shimmer;

import app.ads.AdRequestPayload;
import app.config.AdConfig;
import app.locale.LocalizedActivity;
import app.onboarding.OnboardingConfigBase;
import app.rating.RatingPayload;
import ui.button.ActionButtonController;
import ui.question.QuestionState;
import ui.result.ResultState;
import ui.shimmer.alt.AltShimmerCallback;
import ui.shimmer.alt.AltShimmerProviders;
import ui.shimmer.primary.PrimaryDelegateHolder;
import ui.shimmer.secondary.SecondaryDelegateHolder;
import ui.style.ButtonStyle;
import util.check.Checks;
import util.intent.IntentExtras;
import util.lazy.Lazy;
import util.lazy.LazyFactory;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The constructor sends mode 1 to the Alt providers and every other value to the default set. The
 * other methods send mode 0 to their first branch and every other value to the second.
 */
public abstract class ShimmerPlaceholderActivity extends LocalizedActivity {

	public final int mode;
	public final Lazy primaryLazy;
	public final Lazy secondaryLazy;
	public final Lazy shimmerLazy;

	public ShimmerPlaceholderActivity(int mode) {
		super();
		this.mode = mode;
		switch (mode) {
			case 1 -> {
				primaryLazy = LazyFactory.of(AltShimmerProviders.primary);
				secondaryLazy = LazyFactory.of(AltShimmerProviders.secondary);
				LazyFactory.of(new AltShimmerCallback(this, 2));
				LazyFactory.of(new AltShimmerCallback(this, 0));
				// Only the callback built with index 1 is kept, and it supplies the shimmer
				// controller.
				shimmerLazy = LazyFactory.of(new AltShimmerCallback(this, 1));
			}
			default -> {
				primaryLazy = LazyFactory.of(ShimmerProviders.primary);
				secondaryLazy = LazyFactory.of(ShimmerProviders.secondary);
				LazyFactory.of(new ShimmerCallback(this, 2));
				LazyFactory.of(new ShimmerCallback(this, 0));
				shimmerLazy = LazyFactory.of(new ShimmerCallback(this, 1));
			}
		}
	}

	@Override
	public final int getLayoutId() {
		switch (this.mode) {
			case 0 -> {
				Checks.fail(primaryLazy.getValue());
				throw null;
			}
			default -> {
				Checks.fail(primaryLazy.getValue());
				throw null;
			}
		}
	}

	@Override
	public final OnboardingConfigBase getDelegate() {
		switch (this.mode) {
			case 0 -> {
				// Comes from a shared holder rather than from this instance.
				return PrimaryDelegateHolder.instance.getDelegate();
			}
			default -> {
				return SecondaryDelegateHolder.instance.getDelegate();
			}
		}
	}

	@Override
	public final void setupContent(Bundle bundle) {
		switch (this.mode) {
			case 0 -> {
				// Both views must exist before any extras are read. A missing one throws and names
				// the view it requires.
				if (findViewById(2131362887) == null) {
					throw new IllegalArgumentException("Require id recyclerViewAnswerList as RecyclerView for activity_question.xml".toString());
				} else if (findViewById(2131362061) == null) {
					throw new IllegalArgumentException("Require id buttonQuestionNext as View for activity_question.xml".toString());
				} else {
					AdRequestPayload payload;
					// The typed getParcelableExtra overload exists only from API 33. Older
					// releases use the untyped lookup under the same key.
					if (Build.VERSION.SDK_INT >= 33) {
						payload = (AdRequestPayload) IntentExtras.getAdRequestPayload(this.getIntent());
					} else {
						payload = (AdRequestPayload) this.getIntent().getParcelableExtra("ARG_SELECTED_ANSWER");
					}

					if (payload != null) {
						Checks.fail(this.primaryLazy.getValue());
						throw null;
					}

					// The cast type depends on the mode: QuestionState here, ResultState in the
					// other branch.
					QuestionState state = (QuestionState) this.secondaryLazy.getValue();
					Checks.fail(this.primaryLazy.getValue());
					throw null;
				}
			}
			default -> {
				if (findViewById(2131362887) == null) {
					throw new IllegalArgumentException("Require id recyclerViewAnswerList as RecyclerView for activity_question.xml".toString());
				} else if (findViewById(2131362061) == null) {
					throw new IllegalArgumentException("Require id buttonQuestionNext as View for activity_question.xml".toString());
				} else {
					RatingPayload payload;
					if (Build.VERSION.SDK_INT >= 33) {
						payload = (RatingPayload) IntentExtras.getRatingPayload(this.getIntent());
					} else {
						payload = (RatingPayload) this.getIntent().getParcelableExtra("ARG_SELECTED_ANSWER");
					}

					if (payload != null) {
						Checks.fail(this.primaryLazy.getValue());
						throw null;
					}

					ResultState state = (ResultState) this.secondaryLazy.getValue();
					Checks.fail(this.primaryLazy.getValue());
					throw null;
				}
			}
		}
	}

	/**
	 * May return null, and then onCreate leaves the ad views untouched.
	 */
	public abstract FrameLayout getContainerLayout();

	/**
	 * Called only after getContainerLayout returned non-null.
	 */
	public abstract ShimmerFrameLayout getShimmerLayout();

	public abstract AdConfig getController();

	@Override
	public void onCreate(Bundle bundle) {
		switch (this.mode) {
			case 0 -> {
				super.onCreate(bundle);
				// super.onCreate runs first so the layout exists before the ad views are looked
				// up.
				FrameLayout container = this.getContainerLayout();
				if (container != null) {
					ShimmerFrameLayout shimmerFrameLayout = this.getShimmerLayout();
					ActionButtonController controller = (ActionButtonController) this.shimmerLazy.getValue();
					// With no controller, both views are set to GONE (8) and stay hidden.
					if (controller == null) {
						container.setVisibility(8);
						shimmerFrameLayout.setVisibility(8);
					} else {
						// The container and shimmer must both be attached before the style is
						// applied.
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
						container.setVisibility(8);
						shimmerFrameLayout.setVisibility(8);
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
