package e.a.a.g;

/** Stand-in for the observer of the HTTP stand-in (see i.f.i.o). */
public interface a<T> {
    /** The parsed answer. */
    void g(T value);

    void onError(Throwable throwable);

    /** After the answer: the call is complete. */
    void b();
}
