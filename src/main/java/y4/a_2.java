package y4;

/** A chat row the bind log names by [h]. */
public class a_2 {
    public String h;
}
