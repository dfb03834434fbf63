/*
 * A queued unit of work that yields the broadcast Intent to send.
 */
package com.melravan.planet.fragment.icon.applier.thread;

import android.content.Intent;

interface IconApplierAction {
    Intent getIntent();
}
