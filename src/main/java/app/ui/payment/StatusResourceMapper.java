/*
 * Maps a le.C1_2 entry to a drawable resource id and an optional error message, branching on its
 * le.t1_2 type through the hf.h0_2 switch map. Case 1 reads the card details and a brand. For case
 * 2, icons use the isCVCAttached flag and messages use field l. Case 3 reads field r. A null or
 * unmatched type ends in the fallback icon or a null message.
 */
package app.ui.payment;

public abstract class StatusResourceMapper {
    public static final int NONE = 0;

    /**
     * Bit 0 of $changed selects the detailed tables over the simple one, and bit 1 discards
     * isCVCAttached. For example, $changed 3 uses the detailed tables with isCVCAttached null, so
     * the default table wins.
     */
    public static int iconResource(le.C1_2 $this$iconResource, Boolean isCVCAttached, int $changed) {
        int simpleIcon = ($changed & 1) != 0 ? 0 : 1;
        Integer icon = null;
        if (($changed & 2) != 0) {
            isCVCAttached = null;
        }
        le.t1_2 type = $this$iconResource.e;
        // A null type maps to -1, which matches no case and ends with the fallback id.
        int i = type == null ? -1 : hf.h0_2.$SwitchMap$le$t1_2[type.ordinal()];
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    le.z1_2 mobilePaymentElement = $this$iconResource.r;
                    if (mobilePaymentElement != null) {
                        String iconKey = mobilePaymentElement.c;
                        // A null key leaves icon unset, which leads to the fallback id.
                        if (iconKey != null) {
                            icon = Ze.j_2.a(iconKey);
                        }
                    }
                }
            } else {
                // null, true and false each select a different id.
                icon = isCVCAttached == null ? 2131232053 : isCVCAttached.booleanValue() ? 2131232052 : 2131232051;
            }
        } else {
            le.m1_2 linkCardDetails = $this$iconResource.h;
            String networkBrand = linkCardDetails != null ? linkCardDetails.l : null;
            // The brand parsed from field l wins. Unknown counts as absent, so the brand in field
            // a is used instead.
            le.h_2 brand = f9.a_2.n(networkBrand);
            if (brand == le.h_2.Unknown) {
                brand = null;
            }
            if (brand == null) {
                if (linkCardDetails != null) {
                    brand = linkCardDetails.a;
                } else {
                    brand = null;
                }
            }
            // When neither source gives a brand, icon stays null and the fallback id is returned.
            if (simpleIcon != 0) {
                if (brand != null) {
                    int brandIcon;
                    // Ordinals 0 to 8 each have an id; any other ordinal throws Bh.v_2(0).
                    switch (brand.ordinal()) {
                        case 0:
                            brandIcon = 2131232065;
                            break;
                        case 1:
                            brandIcon = 2131231974;
                            break;
                        case 2:
                            brandIcon = 2131231925;
                            break;
                        case 3:
                            brandIcon = 2131231963;
                            break;
                        case 4:
                            brandIcon = 2131231970;
                            break;
                        case 5:
                            brandIcon = 2131231960;
                            break;
                        case 6:
                            brandIcon = 2131232061;
                            break;
                        case 7:
                            brandIcon = 2131231948;
                            break;
                        case 8:
                            brandIcon = 2131232002;
                            break;
                        default:
                            throw new Bh.v_2(0);
                    }
                    icon = brandIcon;
                }
            } else if (brand != null) {
                int defaultIcon;
                switch (brand.ordinal()) {
                    case 0:
                        defaultIcon = 2131232005;
                        break;
                    case 1:
                        defaultIcon = 2131231996;
                        break;
                    case 2:
                        defaultIcon = 2131231981;
                        break;
                    case 3:
                        defaultIcon = 2131231990;
                        break;
                    case 4:
                        defaultIcon = 2131231993;
                        break;
                    case 5:
                        defaultIcon = 2131231987;
                        break;
                    case 6:
                        defaultIcon = 2131231999;
                        break;
                    case 7:
                        defaultIcon = 2131231984;
                        break;
                    case 8:
                        defaultIcon = 2131232002;
                        break;
                    default:
                        throw new Bh.v_2(0);
                }
                int attachedIcon;
                switch (brand.ordinal()) {
                    case 0:
                        attachedIcon = 2131232004;
                        break;
                    case 1:
                        attachedIcon = 2131231995;
                        break;
                    case 2:
                        attachedIcon = 2131231980;
                        break;
                    case 3:
                        attachedIcon = 2131231989;
                        break;
                    case 4:
                        attachedIcon = 2131231992;
                        break;
                    case 5:
                        attachedIcon = 2131231986;
                        break;
                    case 6:
                        attachedIcon = 2131231998;
                        break;
                    case 7:
                        attachedIcon = 2131231983;
                        break;
                    case 8:
                        attachedIcon = 2131232001;
                        break;
                    default:
                        throw new Bh.v_2(0);
                }
                int detachedIcon;
                switch (brand.ordinal()) {
                    case 0:
                        detachedIcon = 2131232003;
                        break;
                    case 1:
                        detachedIcon = 2131231994;
                        break;
                    case 2:
                        detachedIcon = 2131231979;
                        break;
                    case 3:
                        detachedIcon = 2131231988;
                        break;
                    case 4:
                        detachedIcon = 2131231991;
                        break;
                    case 5:
                        detachedIcon = 2131231985;
                        break;
                    case 6:
                        detachedIcon = 2131231997;
                        break;
                    case 7:
                        detachedIcon = 2131231982;
                        break;
                    case 8:
                        detachedIcon = 2131232000;
                        break;
                    default:
                        throw new Bh.v_2(0);
                }
                // isCVCAttached null selects the default table, true the attached table and false
                // the detached table; for example, ordinal 2 with true gives 2131231980.
                icon = isCVCAttached != null ? isCVCAttached.booleanValue() ? attachedIcon : detachedIcon : defaultIcon;
            }
        }
        if (icon != null) {
            return icon;
        }
        // This fallback id equals the case 8 entry of the simple and default tables, so brand
        // ordinal 8 and a missing icon give the same result.
        return 2131232002;
    }

    /**
     * Builds the 2132018277 message with one argument taken by type. Case 1 returns null when
     * field h of the card details is null or the details are absent. Cases 2 and 3 always return a
     * message and pass null when their detail object is missing.
     */
    public static final qd.b errorMessage(le.C1_2 $this$errorMessage) {
        le.t1_2 type = $this$errorMessage.e;
        int i = type == null ? -1 : hf.h0_2.$SwitchMap$le$t1_2[type.ordinal()];
        String missing = null;
        if (i != 1) {
            if (i == 2) {
                le.r1_2 bankAccount = $this$errorMessage.l;
                return N7.l0_2.d(2132018277, new Object[]{bankAccount != null ? bankAccount.e : missing});
            }
            if (i == 3) {
                le.z1_2 mobilePaymentElement = $this$errorMessage.r;
                return N7.l0_2.d(2132018277, new Object[]{mobilePaymentElement != null ? mobilePaymentElement.e : missing});
            }
        } else {
            le.m1_2 cardDetails = $this$errorMessage.h;
            String cardNumber = cardDetails != null ? cardDetails.h : null;
            if (cardNumber != null) {
                return N7.l0_2.d(2132018277, new Object[]{cardNumber});
            }
        }
        // Reached for case 1 without a value in field h, and for null or unmatched types.
        return null;
    }
}
