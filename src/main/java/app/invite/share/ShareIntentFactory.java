/*
 * Given a Context, builds a SENDTO Intent that shares the user's referral code. Kind 0 gives a
 * mailto intent with a subject and a body; any other kind gives an smsto intent with an sms_body
 * extra. Each message text is a StringResolver string passed through
 * SepaMandateDialogs.formatSafely together with the referral code and the app name read from the
 * Context.
 */
package app.invite.share;

import app.ui.payment.SepaMandateDialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

import tormevan.app.R;
import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.user.User;

import app.ui.StringResolver;

public final class ShareIntentFactory implements Function1 {
    public final int kind;
    public final StringResolver strings;
    public final User user;
    public final RiderSettings settings;

    public ShareIntentFactory(StringResolver strings, User user, RiderSettings settings, int kind) {
        this.kind = kind;
        this.strings = strings;
        this.user = user;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object context) {
        RiderSettings settings = this.settings;
        User user = this.user;
        StringResolver strings = this.strings;
        switch (kind) {
            case 0:
                {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.SUBJECT", strings.resolve("share.email.subject"));
                    // The argument must be a Context, because it is cast to read the app name; any
                    // other type throws ClassCastException.
                    intent.putExtra("android.intent.extra.TEXT", SepaMandateDialogs.formatSafely(strings.resolve("share.email.body"), user.getReferralCode(), ((Context) context).getString(R.string.app_name)));
                    // setFlags replaces any flags the intent already carries rather than adding to
                    // them.
                    intent.setFlags(268435456);
                    return intent;
                }
            default:
                {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("smsto:"));
                    // The SMS text goes under the plain key sms_body rather than a subject and
                    // text pair, since this intent carries no subject.
                    intent.putExtra("sms_body", SepaMandateDialogs.formatSafely(strings.resolve("share.sms"), user.getReferralCode(), ((Context) context).getString(R.string.app_name)));
                    intent.setFlags(268435456);
                    return intent;
                }
        }
    }
}
