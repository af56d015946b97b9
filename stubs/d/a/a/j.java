// Stand-in for a snackbar/message-bar library: action callback.
package d.a.a;

public interface j {
    void a();
}
