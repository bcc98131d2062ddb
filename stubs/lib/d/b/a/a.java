package d.b.a;

/** Stand-in for a library's debug switch (not served): when on, the HTTP stand-in logs its requests. */
public final class a {
    public static boolean debug;

    public static void a(boolean on) {
        debug = on;
    }
}
