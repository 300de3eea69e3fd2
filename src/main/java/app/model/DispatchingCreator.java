package app.model;

import link.LinkAuthEvent;

import app.ui.forms.AuthEventType;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import util.ListHash;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.D1_2;
import com.stripe.android.model.BankAccount$Status;
import com.stripe.android.model.BankAccount$Type;

import events.AuthEventEntry;
import resources.ResourceData;
import session.AccountSession;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import payments.AccountSummary;
import payments.Appearance;
import payments.AttachedResource;
import payments.BankAccountInfo;
import payments.BillingDetails;
import payments.BrandOption;
import payments.BrandStyle;
import payments.CardBrand;
import payments.CardCategory;
import payments.CardDetails;
import payments.CardFormConfig;
import payments.CardFormState;
import payments.CardInfo;
import payments.CollectionMode;
import payments.ContactDetails;
import payments.EntryKind;
import payments.ExpiryDate;
import payments.Item;
import payments.ItemGroup;
import payments.ItemHeader;
import payments.ItemStatus;
import payments.KeyValue;
import payments.OptionalValueBundle;
import payments.ParcelableList;
import payments.PaymentEntry;
import payments.PaymentEntryList;
import payments.PaymentSelection;
import payments.Placeholder;
import payments.PostalAddress;
import payments.TextPair;
import payments.TextValue;
import payments.ValueBundle;
import payments.WalletType;

import unnamed.CanvasUtils;

public final class DispatchingCreator implements Parcelable.Creator {
    public final int kind;

    public DispatchingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                int dataEnd = D1_2.x(parcel);
                String str = null;
                LongRange longRange = null;
                Measurement measurement = null;
                while (parcel.dataPosition() < dataEnd) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 2) {
                        str = D1_2.g(parcel, readInt);
                    }
                    else if (fieldId != 3) {
                        if (fieldId != 5) {
                            D1_2.w(parcel, readInt);
                        }
                        else {
                            longRange = (LongRange) D1_2.f(parcel, readInt, LongRange.CREATOR);
                        }
                    }
                    else {
                        measurement = (Measurement) D1_2.f(parcel, readInt, Measurement.CREATOR);
                    }
                }
                D1_2.l(parcel, dataEnd);
                Envelope envelope = new Envelope();
                envelope.name = str;
                envelope.measurement = measurement;
                envelope.span = longRange;
                return envelope;
            }

            case 1: {
                int dataEnd = D1_2.x(parcel);
                String str2 = null;
                String str3 = null;
                while (parcel.dataPosition() < dataEnd) {
                    int readInt2 = parcel.readInt();
                    char fieldId = (char) readInt2;
                    if (fieldId == 2) {
                        str2 = D1_2.g(parcel, readInt2);
                    }
                    else if (fieldId != 3) {
                        D1_2.w(parcel, readInt2);
                    }
                    else {
                        str3 = D1_2.g(parcel, readInt2);
                    }
                }
                D1_2.l(parcel, dataEnd);
                NamePair namePair = new NamePair();
                namePair.key = str2;
                namePair.value = str3;
                return namePair;
            }

            case 2: {
                long start = 0;
                long end = 0;
                int dataEnd = D1_2.x(parcel);
                while (parcel.dataPosition() < dataEnd) {
                    int readInt3 = parcel.readInt();
                    char fieldId = (char) readInt3;
                    if (fieldId == 2) {
                        start = D1_2.u(parcel, readInt3);
                    }
                    else if (fieldId != 3) {
                        D1_2.w(parcel, readInt3);
                    }
                    else {
                        end = D1_2.u(parcel, readInt3);
                    }
                }
                D1_2.l(parcel, dataEnd);
                LongRange longRange2 = new LongRange();
                longRange2.start = start;
                longRange2.end = end;
                return longRange2;
            }

            case 3: {
                int dataEnd = D1_2.x(parcel);
                String str4 = null;
                String str5 = null;
                while (parcel.dataPosition() < dataEnd) {
                    int readInt4 = parcel.readInt();
                    char fieldId = (char) readInt4;
                    if (fieldId == 2) {
                        str4 = D1_2.g(parcel, readInt4);
                    }
                    else if (fieldId != 3) {
                        D1_2.w(parcel, readInt4);
                    }
                    else {
                        str5 = D1_2.g(parcel, readInt4);
                    }
                }
                D1_2.l(parcel, dataEnd);
                StringPair stringPair = new StringPair();
                stringPair.key = str4;
                stringPair.value = str5;
                return stringPair;
            }

            case 4: {
                int dataEnd = D1_2.x(parcel);
                String str6 = null;
                String title = null;
                LongRange span = null;
                StringPair stringPair2 = null;
                StringPair stringPair3 = null;
                while (parcel.dataPosition() < dataEnd) {
                    int readInt5 = parcel.readInt();
                    char fieldId = (char) readInt5;
                    if (fieldId == 2) {
                        str6 = D1_2.g(parcel, readInt5);
                    }
                    else if (fieldId == 3) {
                        title = D1_2.g(parcel, readInt5);
                    }
                    else if (fieldId == 4) {
                        span = (LongRange) D1_2.f(parcel, readInt5, LongRange.CREATOR);
                    }
                    else if (fieldId == 5) {
                        stringPair2 = (StringPair) D1_2.f(parcel, readInt5, StringPair.CREATOR);
                    }
                    else if (fieldId != 6) {
                        D1_2.w(parcel, readInt5);
                    }
                    else {
                        stringPair3 = (StringPair) D1_2.f(parcel, readInt5, StringPair.CREATOR);
                    }
                }
                D1_2.l(parcel, dataEnd);
                Group2 group2 = new Group2();
                group2.name = str6;
                group2.title = title;
                group2.span = span;
                group2.first = stringPair2;
                group2.second = stringPair3;
                return group2;
            }

            case 5: {
                int dataEnd = D1_2.x(parcel);
                int scopeVersion = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < dataEnd) {
                    int readInt6 = parcel.readInt();
                    char fieldId = (char) readInt6;
                    if (fieldId == '\u0001') {
                        scopeVersion = D1_2.s(parcel, readInt6);
                    }
                    else if (fieldId != '\u0002') {
                        D1_2.w(parcel, readInt6);
                    }
                    else {
                        scopeUri = D1_2.g(parcel, readInt6);
                    }
                }
                D1_2.l(parcel, dataEnd);
                return new Scope(scopeVersion, scopeUri);
            }

            case 6: {
                int dataEnd = D1_2.x(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                connection.ConnectionOutcome resolution = null;
                while (parcel.dataPosition() < dataEnd) {
                    int readInt7 = parcel.readInt();
                    char fieldId = (char) readInt7;
                    if (fieldId == '\u0001') {
                        statusCode = D1_2.s(parcel, readInt7);
                    }
                    else if (fieldId == '\u0002') {
                        statusMessage = D1_2.g(parcel, readInt7);
                    }
                    else if (fieldId == '\u0003') {
                        pendingIntent = (PendingIntent) D1_2.f(parcel, readInt7, PendingIntent.CREATOR);
                    }
                    else if (fieldId != '\u0004') {
                        D1_2.w(parcel, readInt7);
                    }
                    else {
                        resolution = (connection.ConnectionOutcome) D1_2.f(parcel, readInt7, connection.ConnectionOutcome.CREATOR);
                    }
                }
                D1_2.l(parcel, dataEnd);
                return new Status(statusCode, statusMessage, pendingIntent, resolution);
            }

            case 7: {
                Object creator = AccountSession.CREATOR;

                String userId = parcel.readString();
                String personId = parcel.readString();
                String accessToken = parcel.readString();
                long expiry = parcel.readLong();
                return new AccountSession(userId, personId, expiry, accessToken);
            }

            case 8: {
                AuthEventType type = AuthEventType.valueOf(parcel.readString());
                LinkAuthEvent authEvent = LinkAuthEvent.CREATOR.createFromParcel(parcel);
                return new AuthEventEntry(type, authEvent);
            }

            case 9:
                return new PaymentEntry(
                    TextPair.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    EntryKind.valueOf(parcel.readString()),
                    parcel.readString()
                );

            case 10:
                return new PostalAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                );

            case 11: {
                String bankName = parcel.readString();
                String country = parcel.readString();
                BankAccount$Type accountType = parcel.readInt() == 0 ? null : BankAccount$Type.valueOf(parcel.readString());
                String currency = parcel.readString();
                String last4 = parcel.readString();
                String fingerprint = parcel.readString();
                String routingNumber = parcel.readString();
                String accountHolderId = parcel.readString();
                String status = parcel.readString();
                BankAccount$Status accountStatus = parcel.readInt() != 0 ? BankAccount$Status.valueOf(parcel.readString()) : null;
                return new BankAccountInfo(bankName, country, accountType, currency, last4, fingerprint, routingNumber, accountHolderId, status, accountStatus);
            }

            case 12:
                return new TextPair(parcel.readString(), parcel.readString());

            case 13: {
                Integer expiryMonth = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer expiryYear = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String last4Card = parcel.readString();
                String brandCard = parcel.readString();
                String country = parcel.readString();
                String addressLine1 = parcel.readString();
                String addressLine2 = parcel.readString();
                String city = parcel.readString();
                String state = parcel.readString();
                String postalCode = parcel.readString();
                String cardId = parcel.readString();
                String customerId = parcel.readString();
                CardBrand cardBrand = CardBrand.valueOf(parcel.readString());
                CardCategory checksCvc = parcel.readInt() != 0 ? CardCategory.valueOf(parcel.readString()) : null;
                String cardholderName = parcel.readString();
                String countryCode = parcel.readString();
                String paymentMethodId = parcel.readString();
                String fingerprint = parcel.readString();
                String issuer = parcel.readString();
                String description = parcel.readString();
                WalletType walletType = parcel.readInt() != 0 ? WalletType.valueOf(parcel.readString()) : null;
                return new CardInfo(expiryMonth, expiryYear, last4Card, brandCard, country, addressLine1, addressLine2, city, state, postalCode, cardId, customerId, cardBrand, checksCvc, cardholderName, countryCode, paymentMethodId, fingerprint, issuer, description, walletType);
            }

            case 14: {
                client.ClientSecret clientSecret = (client.ClientSecret) parcel.readParcelable(PaymentEntryList.class.getClassLoader());
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                // the helper reads one entry into the list and returns the next index
                for (int i10 = 0; i10 != size; i10 = ListHash.readIntoList(PaymentEntry.CREATOR, parcel, items, i10, 1)) {}
                return new PaymentEntryList(clientSecret, items);
            }

            case 15: {
                CardBrand brand = CardBrand.valueOf(parcel.readString());
                int itemCount = parcel.readInt();
                LinkedHashSet itemsSet = new LinkedHashSet(itemCount);
                // the helper reads one element into the set and returns the next index
                for (int j = 0; j != itemCount; j = CanvasUtils.readIntoSet(parcel, itemsSet, j, 1)) {}
                String clientSecret = parcel.readString();
                int minLength = parcel.readInt();
                int maxLength = parcel.readInt();
                String cvcPlaceholder = parcel.readString();
                String numberPlaceholder = parcel.readString();
                PostalAddress billingConfig = parcel.readInt() == 0 ? null : (PostalAddress) PostalAddress.CREATOR.createFromParcel(parcel);
                String merchantDisplayName = parcel.readString();
                Appearance appearance = parcel.readInt() == 0 ? null : (Appearance) Appearance.CREATOR.createFromParcel(parcel);
                LinkedHashMap linkedHashMap = null;
                if (parcel.readInt() != 0) {
                    int mapSize = parcel.readInt();
                    LinkedHashMap map = new LinkedHashMap(mapSize);
                    for (int k = 0; k != mapSize; k++) {
                        map.put(parcel.readString(), parcel.readString());
                    }
                    linkedHashMap = map;
                }
                return new CardFormConfig(brand, itemsSet, clientSecret, minLength, maxLength, cvcPlaceholder, numberPlaceholder, billingConfig, merchantDisplayName, appearance, linkedHashMap);
            }

            case 16: {
                CardDetails cardDetails = parcel.readInt() == 0 ? null : (CardDetails) CardDetails.CREATOR.createFromParcel(parcel);
                String cardNumber = parcel.readString();
                ExpiryDate expiryDate = parcel.readInt() == 0 ? null : (ExpiryDate) ExpiryDate.CREATOR.createFromParcel(parcel);
                String cvc = parcel.readString();
                String postalCode = parcel.readString();
                String cardBrand = parcel.readString();
                Boolean enabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                boolean isEmpty = parcel.readInt() != 0;
                Placeholder placeholder = (Placeholder) parcel.readParcelable(CardFormState.class.getClassLoader());
                String countryCode = parcel.readString();
                BillingDetails billingDetails = parcel.readInt() == 0 ? null : (BillingDetails) BillingDetails.CREATOR.createFromParcel(parcel);
                CollectionMode allowedCountryCodes = parcel.readInt() == 0 ? null : CollectionMode.valueOf(parcel.readString());
                ContactDetails cardBrandChoice = parcel.readInt() == 0 ? null : (ContactDetails) ContactDetails.CREATOR.createFromParcel(parcel);
                String cardBrand2 = parcel.readString();
                Boolean isValid = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                return new CardFormState(cardDetails, cardNumber, expiryDate, cvc, postalCode, cardBrand, enabled, isEmpty, placeholder, countryCode, billingDetails, allowedCountryCodes, cardBrandChoice, cardBrand2, isValid);
            }

            case 17:
                return new ContactDetails(
                    PostalAddress.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                );

            case 18:
                return new PaymentSelection(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : (CardDetails) CardDetails.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : (BillingDetails) BillingDetails.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null
                );

            case 19: {
                String first = parcel.readString();
                String second = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                String third = parcel.readString();
                String fourth = parcel.readString();
                return new AccountSummary(first, second, third, fourth, flag);
            }

            case 20:
                return new AttachedResource(
                    (ResourceData) parcel.readParcelable(AttachedResource.class.getClassLoader()),
                    parcel.readString()
                );

            case 21:
                return new BrandOption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    CardBrand.valueOf(parcel.readString()),
                    BrandStyle.valueOf(parcel.readString()),
                    parcel.readInt() != 0 ? (AttachedResource) AttachedResource.CREATOR.createFromParcel(parcel) : null
                );

            case 22: {
                int size = parcel.readInt();
                ArrayList list = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    list.add(parcel.readParcelable(ParcelableList.class.getClassLoader()));
                }
                return new ParcelableList(list);
            }

            case 23:
                return new KeyValue(parcel.readString(), parcel.readString());

            case 24: {
                int size2 = parcel.readInt();
                LinkedHashMap map = new LinkedHashMap(size2);
                for (int i = 0; i != size2; i++) {
                    map.put(parcel.readString(), parcel.readValue(ValueBundle.class.getClassLoader()));
                }
                return new ValueBundle(map, parcel.readString(), parcel.readInt() != 0);
            }

            case 25:
                return new TextValue(parcel.readString());

            case 26: {
                String str = parcel.readString();
                Boolean bool = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                LinkedHashMap linkedHashMap2 = null;
                if (parcel.readInt() != 0) {
                    int size3 = parcel.readInt();
                    LinkedHashMap map2 = new LinkedHashMap(size3);
                    for (int i = 0; i != size3; i++) {
                        map2.put(parcel.readString(), parcel.readValue(OptionalValueBundle.class.getClassLoader()));
                    }
                    linkedHashMap2 = map2;
                }
                return new OptionalValueBundle(str, bool, linkedHashMap2);
            }

            case 27: {
                String str2 = parcel.readString();
                String str3 = parcel.readString();
                String str4 = parcel.readString();
                String str5 = parcel.readString();
                int size4 = parcel.readInt();
                ArrayList list2 = new ArrayList(size4);
                // the helper reads one entry into the list and returns the next index
                for (int i = 0; i != size4; i = ListHash.readIntoList(Item.CREATOR, parcel, list2, i, 1)) {}
                return new ItemGroup(str2, str3, str4, str5, list2);
            }

            case 28: {
                Object companion = Item.Companion;

                return new Item(
                    ItemHeader.CREATOR.createFromParcel(parcel),
                    ItemStatus.CREATOR.createFromParcel(parcel)
                );
            }

            default:
                return ItemStatus.valueOf(parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new Envelope[size];
            case 1:
                return new NamePair[size];
            case 2:
                return new LongRange[size];
            case 3:
                return new StringPair[size];
            case 4:
                return new Group2[size];
            case 5:
                return new Scope[size];
            case 6:
                return new Status[size];
            case 7:
                return new AccountSession[size];
            case 8:
                return new AuthEventEntry[size];
            case 9:
                return new PaymentEntry[size];
            case 10:
                return new PostalAddress[size];
            case 11:
                return new BankAccountInfo[size];
            case 12:
                return new TextPair[size];
            case 13:
                return new CardInfo[size];
            case 14:
                return new PaymentEntryList[size];
            case 15:
                return new CardFormConfig[size];
            case 16:
                return new CardFormState[size];
            case 17:
                return new ContactDetails[size];
            case 18:
                return new PaymentSelection[size];
            case 19:
                return new AccountSummary[size];
            case 20:
                return new AttachedResource[size];
            case 21:
                return new BrandOption[size];
            case 22:
                return new ParcelableList[size];
            case 23:
                return new KeyValue[size];
            case 24:
                return new ValueBundle[size];
            case 25:
                return new TextValue[size];
            case 26:
                return new OptionalValueBundle[size];
            case 27:
                return new ItemGroup[size];
            case 28:
                return new Item[size];
            default:
                return new ItemStatus[size];
        }
    }
}
