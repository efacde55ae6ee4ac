package tracking;

/**
 * Why a view sits in a bridge container.
 */
public enum ViewPurpose {
    OTHER
}
