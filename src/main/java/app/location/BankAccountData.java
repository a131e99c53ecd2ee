package app.location;

/**
 * The driver's bank details, as DateFormats.parse reads them from the bank-account reply.
 */
public final class BankAccountData {
    /**
     * Any field that is never set stays null.
     */
    public String accountHolderName;
    public String accountNumber;
    public String bankName;
    public String bankBranch;
    public String uniqueCode;
    public String swiftCode;
    public String beneficiaryAddress;
    public String accountId;
}
