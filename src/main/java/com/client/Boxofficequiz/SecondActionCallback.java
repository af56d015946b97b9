package com.client.Boxofficequiz;

/**
 * It makes the same d.a.a.i.b call as ActionCallback, but through a SecondDialogHost.
 */
public final class SecondActionCallback implements d.a.a.j {
    final SecondDialogHost parent;

    SecondActionCallback(SecondDialogHost dialogHost) {
        parent = dialogHost;
    }

    @Override
    public void a() {
        d.a.a.i.b(parent.getFragment().getActivity());
    }


}
