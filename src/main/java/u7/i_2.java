package u7;

/** The app's own measured ad session: its configuration (b), publisher (e) and started flag (f). */
public final class i_2 {
    public final Config b;
    public final A7.a_2 e;
    public boolean f;

    public i_2(Config b, A7.a_2 e) {
        this.b = b;
        this.e = e;
    }

    /** Session configuration: d is the media-events owner (a g_2). */
    public static final class Config {
        public final Object d;

        public Config(Object d) {
            this.d = d;
        }
    }
}
