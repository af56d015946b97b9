// Stand-in for the Facebook SDK (a sign-in/share service): callback manager.
package com.facebook;

import android.content.Intent;

public interface j {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public static class a {
        public static j a() {
            return new j() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
