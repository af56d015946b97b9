package com.client.Boxofficequiz;

/**
 * It makes the same d.a.a.i.b call as ActionCallback, but through a
 * BollywoodTicketTradeListener.
 */
public final class SecondActionCallback implements d.a.a.j {
    final BollywoodTicketTradeListener parent;

    SecondActionCallback(BollywoodTicketTradeListener listener) {
        parent = listener;
    }

    @Override
    public void a() {
        d.a.a.i.b(parent.getFragment().getActivity());
    }


}
