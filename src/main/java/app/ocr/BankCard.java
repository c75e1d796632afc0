/*
 * Carries the fields of a recognized bank card, filled by Gson from the snake_case JSON keys and
 * read through getters. String fields start as "", so a key missing from the response leaves an
 * empty string, because Gson builds the object through its implicit no-argument constructor.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * @property bankCardType 银行卡类型
 */
public final class BankCard {

    @SerializedName(value = "bank_card_number")
    @NotNull private String bankCardNumber = "";

    @SerializedName(value = "valid_date")
    @NotNull private String validDate = "";

    @SerializedName(value = "bank_name")
    @NotNull private String bankName = "";

    @SerializedName(value = "holder_name")
    @NotNull private String holderName = "";

    /**
     * Holds the raw integer code from the response, and stays 0 when the key is absent; no mapping
     * to a named type is done here.
     */
    @SerializedName(value = "bank_card_type")
    private int bankCardType;

    @NotNull
    public final String getBankName() {
        return bankName;
    }

    public final int getBankCardType() {
        return bankCardType;
    }

    @NotNull
    public final String getValidDate() {
        return validDate;
    }

    @NotNull
    public final String getHolderName() {
        return holderName;
    }

    @NotNull
    public final String getBankCardNumber() {
        return bankCardNumber;
    }
}
