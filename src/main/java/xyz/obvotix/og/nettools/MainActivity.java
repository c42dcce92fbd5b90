/*
 * Main screen of a network tool: a tab per OperationType, a shared query button, a sliding
 * settings drawer behind a fading mask, and controls for ping delay, DNS record type and whois
 * server. All UI choices flow into one immutable QueryState held in the state field, and listeners
 * and drawer methods replace it with modified copies. onCreate restores that state from the saved
 * bundle or a default, builds the views to match it, and only then attaches most listeners.
 * onSaveInstanceState writes the state back under the same key.
 */
package xyz.obvotix.og.nettools;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TabHost;

import app.dns.DnsRecordType;

import app.enums.EnumEntryList;

import app.state.ActionClickListener;
import app.state.DnsRecordTypeListener;
import app.state.OperationType;
import app.state.PingDelayListener;
import app.state.QueryClickListener;
import app.state.QueryState;
import app.state.TabChangeListener;
import app.state.TabContentFactory;

import app.collections.EnumEntryIterator;

import java.util.ArrayList;
import java.util.List;

public final class MainActivity extends Activity {
    public TabHost tabHost;
    public ImageButton queryButton;
    /**
     * Null until onCreate assigns it. Every read site throws UninitializedPropertyAccessException
     * if it is still null, so nothing here may run before onCreate.
     */
    public QueryState state;
    /**
     * Overlay shown behind the open drawer; its visibility and fade follow the drawer.
     */
    public View mask;
    public SlidingDrawer drawer;

    /**
     * Fades the mask from opaque to clear over 200 ms, animates the drawer shut, hides the mask
     * and records the drawer as closed. Flags 251 clear only bit 4, so isDrawerOpened becomes
     * false and every other field is kept.
     */
    public final void closeDrawer() {
        View mask = this.mask;
        if (mask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mask");
            throw null;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(200L);
        // setFillAfter keeps the final alpha once the animation ends instead of snapping back.
        animation.setFillAfter(true);
        mask.startAnimation(animation);
        SlidingDrawer drawer = this.drawer;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawer");
            throw null;
        }
        drawer.animateClose();
        View mask2 = this.mask;
        if (mask2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mask");
            throw null;
        }
        mask2.setVisibility(View.GONE);
        QueryState queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        this.state = QueryState.copy(queryState, null, false, false, null, 0, null, null, 0, 251);
    }

    /**
     * Mirror of closeDrawer: the mask is made visible before its fade-in starts, then the drawer
     * opens and flags 251 set isDrawerOpened to true.
     */
    public final void openDrawer() {
        View mask = this.mask;
        if (mask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mask");
            throw null;
        }
        mask.setVisibility(View.VISIBLE);
        View mask2 = this.mask;
        if (mask2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mask");
            throw null;
        }
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(200L);
        animation.setFillAfter(true);
        mask2.startAnimation(animation);
        SlidingDrawer drawer = this.drawer;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawer");
            throw null;
        }
        drawer.animateOpen();
        QueryState queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        this.state = QueryState.copy(queryState, null, false, true, null, 0, null, null, 0, 251);
    }

    /**
     * Shows the stop icon while an operation is running and the query icon otherwise. The icon is
     * not bound to state, so it only changes when this is called.
     */
    public final void updateQueryButton() {
        ImageButton queryButton = this.queryButton;
        if (queryButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queryButton");
            throw null;
        }
        QueryState queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        queryButton.setImageResource(queryState.isOperationActive ? R.drawable.ic_stop : R.drawable.ic_query);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // The key "state" matches the one used in onSaveInstanceState. With no bundle or no saved
        // entry, the defaults below apply.
        this.state = savedInstanceState != null ? (QueryState)savedInstanceState.getParcelable("state") : null;
        if (this.state == null) {
            // Defaults: Ping tab, idle, drawer closed, empty host, ping delay 1000, DNS type ANY,
            // and whois server whois.iana.org on port 43.
            this.state = new QueryState(OperationType.Ping, false, false, "", 1000, DnsRecordType.ANY, "whois.iana.org", 43);
        }

        View tabHost = findViewById(R.id.tabHost);
        Intrinsics.checkNotNullExpressionValue(tabHost, "findViewById(...)");
        this.tabHost = (TabHost)tabHost;
        TabHost tabHost2 = this.tabHost;
        // setup must run before tabs are added when the TabHost comes from a layout rather than a
        // TabActivity.
        tabHost2.setup();
        List operations = OperationType.entries;
        EnumEntryIterator it = new EnumEntryIterator(operations);
        while (it.hasNext()) {
            OperationType type = (OperationType)it.next();
            tabHost2 = this.tabHost;
            if (tabHost2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabHost");
                throw null;
            }
            // Each tab's tag is the enum name, which is what setCurrentTabByTag below looks up.
            tabHost2.addTab(tabHost2.newTabSpec(type.name()).setIndicator(type.indicator).setContent(new TabContentFactory(type, this)));
        }
        tabHost2 = this.tabHost;
        if (tabHost2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabHost");
            throw null;
        }
        QueryState queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        tabHost2.setCurrentTabByTag(queryState.operation.name());
        tabHost2 = this.tabHost;
        if (tabHost2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabHost");
            throw null;
        }
        // Registered after the restored tab is selected, so that initial selection does not pass
        // through the listener.
        tabHost2.setOnTabChangedListener(new TabChangeListener(this));

        EditText host = findViewById(R.id.host);

        View queryButton = findViewById(R.id.query);
        Intrinsics.checkNotNullExpressionValue(queryButton, "findViewById(...)");
        this.queryButton = (ImageButton)queryButton;

        // Sets the icon from the restored state before any click can arrive.
        updateQueryButton();

        EditText whoisServer = findViewById(R.id.whoisServer);
        EditText whoisPort = findViewById(R.id.whoisPort);
        ImageButton queryButton2 = this.queryButton;
        if (queryButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queryButton");
            throw null;
        }
        queryButton2.setOnClickListener(new QueryClickListener(this, host, whoisServer, whoisPort));

        View mask = findViewById(R.id.mask);
        Intrinsics.checkNotNullExpressionValue(mask, "findViewById(...)");
        this.mask = mask;

        View drawer = findViewById(R.id.drawer);
        Intrinsics.checkNotNullExpressionValue(drawer, "findViewById(...)");
        this.drawer = (SlidingDrawer)drawer;
        ImageButton preferences = findViewById(R.id.preferences);
        // Both buttons share ActionClickListener and differ by the second argument: 0 for
        // preferences and 1 for the drawer back button.
        preferences.setOnClickListener(new ActionClickListener(this, 0));
        ImageButton drawerBack = findViewById(R.id.drawerBack);
        drawerBack.setOnClickListener(new ActionClickListener(this, 1));

        queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Reopens the drawer after a recreation if it was open. mask and drawer are assigned
        // above, which openDrawer requires.
        if (queryState.isDrawerOpened) {
            openDrawer();
        }

        SeekBar pingDelayBar = findViewById(R.id.pingDelay);
        // The listener is attached before setProgress, so restoring the value can call back into
        // it, which only rewrites the same pingDelay.
        pingDelayBar.setOnSeekBarChangeListener(new PingDelayListener(this));

        queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        pingDelayBar.setProgress(queryState.pingDelay);

        Spinner dnsRecordTypeList = findViewById(R.id.dnsRecordType);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        EnumEntryList recordTypes = DnsRecordType.entries;
        Intrinsics.checkNotNullParameter(recordTypes, "<this>");
        // Names are added in entries order, so a spinner position is an index into
        // DnsRecordType.entries, the same lookup DnsRecordTypeListener uses.
        ArrayList names = new ArrayList(recordTypes.size());
        EnumEntryIterator dnsIter = new EnumEntryIterator(recordTypes);
        while (dnsIter.hasNext()) {
            names.add(((DnsRecordType) dnsIter.next()).name());
        }
        adapter.addAll(names);
        dnsRecordTypeList.setAdapter(adapter);

        queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Selecting by ordinal assumes entries lists the types in ordinal order, which keeps the
        // spinner and the listener's entries lookup aligned.
        dnsRecordTypeList.setSelection(queryState.dnsRecordType.ordinal());
        dnsRecordTypeList.setOnItemSelectedListener(new DnsRecordTypeListener(this));

        queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // A restored running operation is started again for this new activity instance.
        if (queryState.isOperationActive) {
            queryState.operation.start(this, false);
        }
    }

    @Override
    public final void onBackPressed() {
        SlidingDrawer drawer = this.drawer;
        if (drawer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawer");
            throw null;
        }
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isOpened()) {
            closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        QueryState queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Flags 253 clear only bit 2, so the operation is marked inactive and all other settings
        // are kept.
        this.state = QueryState.copy(queryState, null, false, false, null, 0, null, null, 0, 253);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        QueryState queryState = this.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Stored under the key onCreate reads, so a recreated activity gets this snapshot back,
        // including isOperationActive while an operation runs.
        outState.putParcelable("state", queryState);
    }
}
