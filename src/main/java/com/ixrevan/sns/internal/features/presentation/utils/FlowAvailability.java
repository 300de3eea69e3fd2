/*
 * Decides whether a flow offers a choice among remote items, based on the applicant profile and
 * the flow type.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import Bh.UnexpectedBranchException;

import com.ixrevan.sns.core.data.model.FlowType;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteItem;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import java.util.List;

public abstract class FlowAvailability {
    public static final boolean isFlowAvailable(ApplicantProfile applicantProfile, FlowType flowType, List<RemoteItem> list) {
        // A preselected item, the skip flag, or a null or empty list gives false before the flow
        // type is examined.
        if (!isSkippable(applicantProfile) && list != null && !list.isEmpty()) {
            int size = list.size();
            // Minimum item counts: Standalone needs 2 and Module needs 1; any other flow type
            // throws.
            switch (flowType) {
                case Standalone:
                    if (size > 1) {
                        break;
                    }
                    return false;
                case Actions:
                    // && binds before ||, so a single item passes only when the profile allows one
                    // item, and two or more items always pass.
                    if (applicantProfile.allowsSingleItem() && size > 0 || size > 1) {
                        break;
                    }
                    return false;
                case Module:
                    if (size > 0) {
                        break;
                    }
                    return false;
                default:
                    throw new UnexpectedBranchException(0);
            }
            return true;
        }
        return false;
    }

    public static final boolean isSkippable(ApplicantProfile applicantProfile) {
        return applicantProfile.getPreselectedItem() != null || FeatureFlags.INSTANCE.getSkipFlowSelection().isEnabled();
    }
}
