/*
 * Converts one applicant-data value into a form item. A single value becomes a text item, and a
 * list value becomes a selection form whose fields mirror its options. The optional second
 * argument becomes the first argument of the FormResponse.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import Bh.UnexpectedBranchException;

import ah.CollectionSizes;
import ah.ListUtils;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.FieldSpec;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormFieldResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormResponse;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FormItemMapper {
    public static final FormItem toFormItem(FieldSpec.ApplicantDataValue applicantDataValue, String str) {
        if (applicantDataValue instanceof FieldSpec.ApplicantDataValue.SingleValue) {
            // The value is rendered with toString, so it must be non-null.
            return new FormItem.Text(((FieldSpec.ApplicantDataValue.SingleValue) applicantDataValue).getValue().toString(), "appdata");
        }
        if (applicantDataValue instanceof FieldSpec.ApplicantDataValue.ListValue) {
            FieldSpec.ApplicantDataValue.ListValue listValue = (FieldSpec.ApplicantDataValue.ListValue) applicantDataValue;
            Iterable<FieldSpec.ApplicantDataValue.ListValue.Option> options = listValue.getOptions();
            ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(options, 10));
            Iterator<FieldSpec.ApplicantDataValue.ListValue.Option> it = options.iterator();
            while (it.hasNext()) {
                FieldSpec.ApplicantDataValue.ListValue.Option option = it.next();
                // Options are added in iteration order, so the n-th option and the n-th field line
                // up, and selectedIndex relies on that.
                arrayList.add(new FormFieldResponse(option.getValue(), option.getTitle(), null, 4, null));
            }
            FormResponse formResponse = new FormResponse(str, listValue.getTitle(), null, null, null, null, null, null, arrayList, 252, null);
            // With options A and B and selectedIndex 1, B's value becomes the initial value; when
            // getOrNull gives null, no value is preselected.
            FormFieldResponse selected = (FormFieldResponse) ListUtils.getOrNull(listValue.getSelectedIndex(), arrayList);
            return new FormItem.Form(formResponse, "appdata", selected != null ? selected.getValue() : null, false, null, 24, null);
        }
        // Any subtype other than the two handled above throws.
        throw new UnexpectedBranchException(0);
    }

    public static FormItem toFormItem$default(FieldSpec.ApplicantDataValue applicantDataValue, String str, int i10, Object obj) {
        // When bit 1 of i10 is set, the second argument is replaced with null, for example with
        // i10 = 1.
        if ((i10 & 1) != 0) {
            str = null;
        }
        return toFormItem(applicantDataValue, str);
    }
}
