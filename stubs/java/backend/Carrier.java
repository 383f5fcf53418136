/*
 * Stand-in for the carrier's prepaid account back end, which can't be had: the accounts live in
 * memory, loaded from a small JSON data file (stubs/backend/accounts.json), and every operation the
 * app calls reads or changes that state. Replies are maps that Gson writes with the names of the
 * app's own model classes (their @SerializedName values). BackendServer puts it on HTTP.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps prepaid accounts in memory, loaded by Gson from a JSON file, and answers app calls with
 * replies built mostly as ordered maps, or with a thrown Failure carrying an HTTP status and an
 * error body. Sign-in maps a sub id to an account and issues a random session token, which find
 * then resolves and checks against the BAN. One-time top-ups run create, then validate (voucher or
 * tokenized card), then submit, which refuses unvalidated orders and extends the expiry. Automatic
 * top-ups edit a copied pendingProgram until submitPreAuth installs it. Add-on changes collect in
 * pendingAdd and pendingRemove until confirmFeatures charges the balance and applies them.
 */
public final class Carrier {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter CANCELLATION_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);

    /** A reply other than 200: the HTTP status and a JSON body. */
    static final class Failure extends RuntimeException {
        final int status;
        final Object body;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.body = map("errorCode", code, "errorMessage", message);
        }
    }

    // ---- the data file's shape ----
    static final class Data {
        String deviceSim;
        String newestVersion;
        String forceUpgrade;
        String automaticTopUp;
        List<Amount> topUpAmounts = new ArrayList<>();
        List<Double> monthlyAmounts = new ArrayList<>();
        List<Double> lowBalanceAmounts = new ArrayList<>();
        List<Double> balanceDropAmounts = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<AddOn> addOnCatalog = new ArrayList<>();
        List<Voucher> vouchers = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        Map<String, Map<String, String>> myBalanceTexts = new HashMap<>();  // the My Balance CMS texts by language
    }

    static final class Amount {
        double amount;
        int expiryDays;
    }

    static final class PlanFeature {
        String id;
        String title;
        String description;
        String type = "Included";  // or OtherCharges: a monthly charge the plan card lists apart
        double price;
    }

    /** A bundle's bucket: its units ("Unlimited" or a count) and its expiry in days from the day the stand-in starts. */
    static final class Bucket {
        String units;
        int expiryDays;
    }

    static final class Bundle {
        String name;
        String category;
        List<Bucket> buckets = new ArrayList<>();
    }

    static final class Bonus {
        double amount;
        int expiryDays;
    }

    static final class AddOn {
        String id;
        String name;
        String category;
        double price;
        String description;
        List<String> incompatibleWith = new ArrayList<>();  // add-ons it can't go with, or plan features it duplicates
    }

    static final class Voucher {
        String number;
        double amount;
        boolean used;
    }

    static final class Bank {
        String code;
        String name;
    }

    static final class Account {
        String ban;
        String subscriberNo;
        String subId;
        String province;
        String status;
        double balance;
        int expiryDays;  // from the day the stand-in starts; the grace period runs 30 days past it
        transient String expiry;
        double suspendedBalance;  // the balance held while in the grace period
        List<Bonus> bonusBalances = new ArrayList<>();
        Integer cancellationDays;  // a suspended account's cancellation, in days from the start
        String planName;
        double planPrice;
        List<PlanFeature> planFeatures = new ArrayList<>();
        List<String> addOns = new ArrayList<>();
        String callerId;
        String deviceName;
        String networkType;
        String maskedSim;
        double lastTopUp;
        List<Bundle> bundles = new ArrayList<>();
        // runtime state, not in the data file
        transient TopUpOrder topUpOrder;
        transient int voucherFailures;
        transient String featureTransaction;
        transient Set<String> pendingAdd = new LinkedHashSet<>();
        transient Set<String> pendingRemove = new LinkedHashSet<>();
        transient String featureOrderId;
        Program program;  // enrolled automatic top-up (may come from the data file)
        transient Program pendingProgram;
        transient String preAuthOrderId;
        transient String voicemailPassword;  // the temporary one a reset set
    }

    static final class TopUpOrder {
        String transactionId;
        String orderFormId;
        double amount;
        int expiryDays;
        Voucher voucher;
        boolean validated;
    }

    static final class Card {
        String last4;
        String type;
        String holder;
        String expiry;
    }

    /** An automatic top-up program ("pre-authorized"), enrolled or being filled in. */
    static final class Program {
        String topUpType;
        double monthly;
        double lowBalance;
        double balanceDrop;
        String method;
        Card card;
        String bankName;
        String bankCode;
        String transit;
        String accountNumber;
        String holder;
        String email;

        Program copy() {
            Program p = new Program();
            p.topUpType = topUpType;
            p.monthly = monthly;
            p.lowBalance = lowBalance;
            p.balanceDrop = balanceDrop;
            p.method = method;
            p.card = card;
            p.bankName = bankName;
            p.bankCode = bankCode;
            p.transit = transit;
            p.accountNumber = accountNumber;
            p.holder = holder;
            return p;
        }
    }

    private final Data data;
    String deviceImageLink;  // where BackendServer serves the device placeholder image
    private final Map<String, Account> passKeys = new HashMap<>();
    private final Map<String, Card> cardTokens = new HashMap<>();
    /** The sessions the sign-in issued, by token; held in memory only, so they end when the stand-in stops. */
    private final Map<String, Account> sessions = new HashMap<>();
    private long sequence = 1000;
    private final LocalDate today = LocalDate.now();

    Carrier(Data data) {
        this.data = data;
        for (Account a : data.accounts) {
            a.expiry = day(a.expiryDays);
        }
    }

    /** The end of the day that lies the given number of days from the stand-in's start. */
    private LocalDateTime endOfDay(int days) {
        return today.plusDays(days).atTime(23, 59, 59);
    }

    /** That end of day as DATE text. */
    private String day(int days) {
        return endOfDay(days).format(DATE);
    }

    static Carrier load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Carrier(new Gson().fromJson(reader, Data.class));
        }
    }

    // ---- settings of the stand-in ----

    /** The sub id of the SIM the device holds; null for a SIM the carrier doesn't know. */
    public synchronized void setDeviceSim(String subId) {
        data.deviceSim = subId;
    }

    /** The newest app version; above the app's own version it forces an upgrade. */
    public synchronized void setNewestVersion(String version) {
        data.newestVersion = version;
    }

    public synchronized double balanceOf(String ban) {
        return byBan(ban).balance;
    }

    /** The account's enrolled automatic top-up, as "method bank-or-card", or null when none is enrolled. */
    public synchronized String autoTopUpOf(String ban) {
        Program p = byBan(ban).program;
        if (p == null) {
            return null;
        }
        return p.method.equals("Bank") ? "Bank " + p.bankName + " " + masked(p.accountNumber) : "CreditCard " + p.card.last4;
    }

    /** The ids of the add-ons on the account. */
    public synchronized List<String> addOnsOf(String ban) {
        return new ArrayList<>(byBan(ban).addOns);
    }

    /** The account's caller-ID setting: "Display" or "Block". */
    public synchronized String callerIdOf(String ban) {
        return byBan(ban).callerId;
    }

    /** The temporary voicemail password the last reset set, or null when none was reset. */
    public synchronized String voicemailPasswordOf(String ban) {
        return byBan(ban).voicemailPassword;
    }

    // ---- sign-in ----

    synchronized String subIdReply() {
        String sim = data.deviceSim == null ? "" : data.deviceSim;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><subscriber><subId2>" + sim + "</subId2></subscriber>";
    }

    /** The NSI login: a known sub id signs in; any other is refused with -110. */
    synchronized Account login(String subId) {
        for (Account account : data.accounts) {
            if (account.subId.equals(subId)) {
                return account;
            }
        }
        throw new Failure(400, "-110", "Subscriber is not on this network");
    }

    /** Opens a session for the signed-in account: a fresh random token, which names it from then on. */
    synchronized String tokenOf(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    Object loginReply(Account account) {
        List<Object> result = new ArrayList<>();
        result.add(map("key", "banid", "value", account.ban));
        result.add(map("key", "subscriberid", "value", account.subscriberNo));
        result.add(map("key", "subid2", "value", account.subId));
        result.add(map("key", "province", "value", account.province));
        return map("getSubscriberProfileResponse", map("result", result));
    }

    /**
     * The account a request is for: the session its token names, a token this stand-in's sign-in
     * issued (else 401, as for a session that has ended), and the same account as the BAN given
     * (else 403).
     */
    synchronized Account find(String token, String ban) {
        Account account = token == null ? null : sessions.get(token);
        if (account == null) {
            throw new Failure(401, "BE0010", "Session is not valid");
        }
        if (ban != null && !ban.isEmpty() && !ban.equals(account.ban)) {
            throw new Failure(403, "ERROR_FORBIDDEN", "Account does not belong to this session");
        }
        return account;
    }

    private Account byBan(String ban) {
        for (Account a : data.accounts) {
            if (a.ban.equals(ban)) {
                return a;
            }
        }
        throw new Failure(404, "ACCOUNT_NOT_FOUND", "No such account");
    }

    // ---- profile, version, CMS ----

    synchronized Object profile(Account a) {
        Object subscriber = map("accountNumber", a.ban, "displayNumber", a.subscriberNo,
                "subscriberNo", a.subscriberNo, "subscriberType", "Prepaid", "subscriberStatusType", a.status);
        Object mobility = map("subscriberDetails", list(subscriber), "province", map("code", a.province, "value", a.province),
                "accountStatus", a.status);
        return map("legacyAccounts", map("mobilityAccounts", list(mobility)), "province", a.province);
    }

    synchronized Object forceUpgrade() {
        return map("forceUpgradeDict", map("enableMelleVelAutomaticTopUp", data.automaticTopUp),
                "forceUpgradeVersion", data.newestVersion, "forceUpgradeFlag", data.forceUpgrade);
    }

    Object cms(String resource, String language) {
        boolean french = language != null && language.toLowerCase().startsWith("fr");
        Map<String, Object> keys = new LinkedHashMap<>();
        if (resource.equals("terms")) {
            keys.put("MelleVel-TermsAndConditions", french
                    ? "<html><body><h1>Conditions d'utilisation</h1><p>Service prépayé de démonstration.</p></body></html>"
                    : "<html><body><h1>Terms of service</h1><p>Demonstration prepaid service.</p></body></html>");
        } else {
            // what My Balance looks up: each bundle's name and the unlimited total's word
            keys.putAll(data.myBalanceTexts.getOrDefault(french ? "fr" : "en", Map.of()));
        }
        return map(french ? "fr" : "en", keys);
    }

    // ---- overview and balance ----

    /** Included plan features go with the base plan; other charges and add-ons are the service's features, in the total. */
    synchronized Object overview(Account a, String language) {
        List<Object> planFeatures = new ArrayList<>();
        List<Object> features = new ArrayList<>();
        double total = a.planPrice;
        for (PlanFeature f : a.planFeatures) {
            Object feature = map("Id", f.id, "Title", f.title, "FeatureType", f.type, "Description", f.description,
                    "Price", price(f.price, "Mo"));
            if (f.type.equals("Included")) {
                planFeatures.add(feature);
            } else {
                features.add(feature);
                total += f.price;
            }
        }
        for (String id : a.addOns) {
            AddOn addOn = addOn(id);
            features.add(map("Id", addOn.id, "Title", addOn.name, "FeatureType", "AddOn", "Description", addOn.description,
                    "Price", price(addOn.price, "Mo")));
            total += addOn.price;
        }
        Object basePlan = map("PlanName", a.planName, "PlanPrice", price(a.planPrice, "Mo"), "PlanFeatures", planFeatures);
        Object device = map("DeviceName", a.deviceName, "TelephoneNumber", a.subscriberNo, "DeviceImageLink", deviceImageLink,
                "SIM", map("NetworkType", a.networkType, "MaskedSIMNumber", a.maskedSim));
        return map("PrepaidSubscriber", subscriber(a, language),
                "ServiceSummary", map("BasePlan", basePlan, "Features", features, "TotalCharges", price(total, "Mo")),
                "DeviceSummary", device);
    }

    synchronized Object balance(Account a, String language) {
        return map("PrepaidSubscriber", subscriber(a, language));
    }

    /** The app shows the expiry and grace end dates as given, so they go out as display text (Eastern time). */
    private static String shown(LocalDateTime time, String language) {
        boolean french = language != null && language.toLowerCase().startsWith("fr");
        return time.format(french
                ? DateTimeFormatter.ofPattern("d MMMM yyyy 'à' H 'h' mm 'HE'", Locale.CANADA_FRENCH)
                : DateTimeFormatter.ofPattern("MMMM d, yyyy 'at' h:mm a 'ET'", Locale.ENGLISH));
    }

    private Object subscriber(Account a, String language) {
        LocalDateTime expiry = LocalDateTime.parse(a.expiry, DATE);
        LocalDateTime now = LocalDateTime.now();
        boolean grace = expiry.isBefore(now) && expiry.plusDays(30).isAfter(now);
        List<Object> bonuses = new ArrayList<>();
        for (Bonus b : a.bonusBalances) {
            bonuses.add(map("Amount", b.amount, "ExpiryDate", day(b.expiryDays)));
        }
        List<Object> bundles = new ArrayList<>();
        for (Bundle bundle : a.bundles) {
            List<Object> buckets = new ArrayList<>();
            int units = 0;
            String unlimited = null;
            for (Bucket b : bundle.buckets) {
                buckets.add(map("BucketUnitRemaining", b.units, "BucketExpiryDate", day(b.expiryDays)));
                if (b.units.matches("\\d+")) {
                    units += Integer.parseInt(b.units);
                } else {
                    unlimited = b.units;
                }
            }
            bundles.add(map("Name", bundle.name, "DisplayCategory", bundle.category,
                    "TotalBucketUnitsRemaining", unlimited != null ? unlimited : String.valueOf(units), "Buckets", buckets));
        }
        List<Object> programs = new ArrayList<>();
        if (a.program != null) {
            Program p = a.program;
            Object bank = p.method.equals("Bank")
                    ? map("BankName", p.bankName, "AccountNumberMasked", masked(p.accountNumber), "AccountHolderName", p.holder)
                    : null;
            programs.add(map("TopupProgram", programName(p), "TopUpMethod", p.method.equals("Bank") ? "PAD" : "PACC",
                    "MonthlyTopupAmount", map("Amount", p.monthly, "ChargeFrequency", true),
                    "UsageTopupAmount", map("Amount", p.lowBalance, "ChargeFrequency", false),
                    "LowerUsageTopupAmount", map("Amount", p.balanceDrop, "ChargeFrequency", false),
                    "InitActivationDay", LocalDate.now().getDayOfMonth(), "BankAccountDetails", bank,
                    "CreditCardType", p.card == null ? null : p.card.type));
        }
        return map("MobileDeviceNumber", a.subscriberNo, "Balance", price(a.balance), "CurrentBalance", price(a.balance),
                "BalanceExpiryDate", shown(expiry, language), "IsGracePeriod", grace,
                "GracePeriodEndDate", grace ? shown(expiry.plusDays(30), language) : null,
                "SuspendedBalance", a.suspendedBalance > 0 ? price(a.suspendedBalance) : null,
                "AccountCancellationDate", a.cancellationDays == null ? null
                        : shown(endOfDay(a.cancellationDays), language),
                "BonusBalances", bonuses, "BundleBalances", bundles, "AccountNumber", a.ban,
                "LastTopUp", price(a.lastTopUp), "TopupDetails", programs);
    }

    // ---- caller id and voicemail settings ----

    synchronized Object featureSettings(Account a, String type) {
        return map("FeatureSettingsType", type, "CurrentStatus", type.equalsIgnoreCase("CallerId") ? a.callerId : "Active");
    }

    synchronized Object updateFeatureSettings(Account a, JsonObject body) {
        String type = text(body, "FeatureSettingsType");
        if (type.equalsIgnoreCase("CallerId")) {
            String status = text(body, "CurrentStatus");
            if (!status.equals("Display") && !status.equals("Block")) {
                throw new Failure(400, "INVALID_STATUS", "Caller id status must be Display or Block");
            }
            a.callerId = status;
            return map("FeatureSettingsType", "CallerId", "CurrentStatus", a.callerId);
        }
        if (type.equalsIgnoreCase("voicemail") && body.has("ResetPassword") && body.get("ResetPassword").getAsBoolean()) {
            String password = String.format("%04d", (int) (Math.random() * 10000));
            a.voicemailPassword = password;
            return map("FeatureSettingsType", "voicemail", "CurrentStatus", "Reset", "ResetPassword", true, "PasswordKey", password);
        }
        throw new Failure(400, "INVALID_SETTING", "Unknown feature setting");
    }

    // ---- one-time top-up ----

    synchronized Object createTopUpOrder(Account a, String transactionId) {
        TopUpOrder order = new TopUpOrder();
        order.transactionId = transactionId;
        order.orderFormId = "OF" + (++sequence);
        a.topUpOrder = order;
        List<Object> amounts = new ArrayList<>();
        for (Amount amount : data.topUpAmounts) {
            amounts.add(map("TopupAmount", (int) amount.amount, "ExpiryDays", amount.expiryDays, "Selected", amounts.isEmpty()));
        }
        return map("CurrentBalance", a.balance, "TopupAmountsList", amounts, "OrderFormId", order.orderFormId);
    }

    synchronized Object passKey(Account a) {
        String key = UUID.randomUUID().toString();
        passKeys.put(key, a);
        return map("PassKey", key);
    }

    /** The card tokenization page's call: a pass key (used once) and a card number give a token. */
    synchronized Object tokenize(String passKey, String number, String holder, String expiry) {
        if (passKey == null || passKeys.remove(passKey) == null) {
            throw new Failure(400, "AEC10021", "Pass key is not valid");
        }
        String digits = number == null ? "" : number.replaceAll("\\s", "");
        if (!luhn(digits)) {
            throw new Failure(400, "AEC10021", "Card number is not valid");
        }
        Card card = new Card();
        card.last4 = digits.substring(digits.length() - 4);
        card.type = digits.startsWith("4") ? "VI" : digits.startsWith("5") ? "MC" : digits.startsWith("3") ? "AX" : "OT";
        card.holder = holder;
        card.expiry = expiry;
        String token = "tok" + UUID.randomUUID().toString().replace("-", "");
        cardTokens.put(token, card);
        return map("token", token);
    }

    synchronized Object validateTopUp(Account a, String transactionId, JsonObject body) {
        TopUpOrder order = order(a, transactionId);
        String method = text(body, "SelectedPaymentMethod");
        Map<String, Object> reply = map("selectedPaymentMethod", method, "isValid", false);
        if (method.equals("Voucher")) {
            String number = text(body, "voucherNumber");
            reply.put("voucherNumber", number);
            if (a.voucherFailures >= 5) {
                reply.put("errorCode", "VOUCHER_ATTEMPT_MAXOUT");
                return reply;
            }
            Voucher voucher = null;
            for (Voucher v : data.vouchers) {
                if (v.number.equals(number)) {
                    voucher = v;
                }
            }
            if (voucher == null || voucher.used) {
                a.voucherFailures++;
                reply.put("errorCode", voucher == null ? "VOUCHER_STATUS_INVALID" : "VOUCHER_STATUS_USED");
                return reply;
            }
            order.voucher = voucher;
            order.amount = voucher.amount;
            order.expiryDays = expiryDaysFor(voucher.amount);
            reply.put("voucherAmount", voucher.amount);
            reply.put("voucherValidityEndDate", LocalDateTime.now().plusDays(order.expiryDays).format(DATE));
        } else if (method.equals("CreditCard")) {
            double amount = body.has("SelectedPaymentAmount") ? body.get("SelectedPaymentAmount").getAsDouble() : 0;
            Amount offered = null;
            for (Amount o : data.topUpAmounts) {
                if (o.amount == amount) {
                    offered = o;
                }
            }
            Card card = cardTokens.get(text(body, "CreditCardToken"));
            if (offered == null) {
                reply.put("errorCode", "INVALID_AMOUNT");
                return reply;
            }
            if (card == null || expired(text(body, "ExpiryMonth"), text(body, "ExpiryYear"))) {
                reply.put("errorCode", "CC_VALIDATION_FAILED");
                return reply;
            }
            order.voucher = null;
            order.amount = amount;
            order.expiryDays = offered.expiryDays;
        } else {
            throw new Failure(400, "INVALID_PAYMENT_METHOD", "Unknown payment method");
        }
        order.validated = true;
        reply.put("selectedPaymentAmount", order.amount);
        reply.put("paymentAmountAfterTax", order.amount);
        reply.put("isValid", true);
        return reply;
    }

    synchronized Object submitTopUp(Account a, String transactionId) {
        TopUpOrder order = order(a, transactionId);
        if (!order.validated) {
            throw new Failure(409, "ORDER_NOT_VALIDATED", "The payment has not been validated");
        }
        if (order.voucher != null && order.voucher.used) {
            // Redeemed on another order since this one was validated: each voucher counts once.
            return map("errorCodeID", "VOUCHER_STATUS_USED", "orderFormId", order.orderFormId);
        }
        LocalDateTime expiry = LocalDateTime.parse(a.expiry, DATE);
        LocalDateTime extended = LocalDateTime.now().plusDays(order.expiryDays).withHour(23).withMinute(59).withSecond(59).withNano(0);
        a.expiry = (extended.isAfter(expiry) ? extended : expiry).format(DATE);
        // a top-up ends a grace period or a suspension: the balance held meanwhile comes back
        a.balance += order.amount + a.suspendedBalance;
        a.suspendedBalance = 0;
        a.status = "Active";
        a.cancellationDays = null;
        a.lastTopUp = order.amount;
        a.topUpOrder = null;
        Object voucher = null;
        if (order.voucher != null) {
            order.voucher.used = true;
            voucher = map("voucherNumber", order.voucher.number, "voucherAmount", order.voucher.amount,
                    "voucherValidityEndDate", a.expiry);
        }
        return map("creationDate", LocalDateTime.now().withNano(0).format(DATE), "currentBalance", a.balance,
                "orderFormId", order.orderFormId, "orderFormStatus", "Completed", "orderFormType", "OneTimeTopUp",
                "paymentConfirmationNumber", "PC" + (++sequence), "topupAmountAfterTax", order.amount,
                "topupExpiryDate", a.expiry, "voucherValidationDetails", voucher);
    }

    private TopUpOrder order(Account a, String transactionId) {
        if (a.topUpOrder == null || !a.topUpOrder.transactionId.equals(transactionId)) {
            throw new Failure(404, "ORDER_NOT_FOUND", "No open top-up order for this transaction");
        }
        return a.topUpOrder;
    }

    private int expiryDaysFor(double amount) {
        int days = 30;
        for (Amount o : data.topUpAmounts) {
            if (o.amount <= amount) {
                days = Math.max(days, o.expiryDays);
            }
        }
        return days;
    }

    // ---- automatic top-up (pre-authorized) ----

    synchronized Object createPreAuthOrder(Account a) {
        a.preAuthOrderId = "PA" + (++sequence);
        a.pendingProgram = a.program == null ? new Program() : a.program.copy();
        Program current = a.program;
        Object existing = null;
        if (current != null) {
            existing = map("BankAccountDetails", bankDetails(current), "CreditCardDetails", cardDetails(current));
        }
        String method = current == null ? "" : current.method;
        List<Object> methods = list(
                map("Text", "Credit card", "Value", "CreditCard", "Selected", method.equals("CreditCard"), "Disabled", false, "Group", null),
                map("Text", "Bank account", "Value", "Bank", "Selected", method.equals("Bank"), "Disabled", false, "Group", null));
        String type = current == null ? "" : current.topUpType;
        List<Object> options = list(
                map("TopUpType", "Allowance", "IsSelected", type.equals("Allowance"),
                        "MonthlyTopUpAmounts", amounts(data.monthlyAmounts, current == null ? -1 : current.monthly)),
                map("TopUpType", "AutomaticAllowanceTopup", "IsSelected", type.equals("AutomaticAllowanceTopup"),
                        "MonthlyTopUpAmounts", amounts(data.monthlyAmounts, current == null ? -1 : current.monthly),
                        "LowBalanceTopupAmounts", amounts(data.lowBalanceAmounts, current == null ? -1 : current.lowBalance),
                        "BalanceDropAmounts", amounts(data.balanceDropAmounts, current == null ? -1 : current.balanceDrop)));
        return map("ExistingPaymentDetails", existing, "IsPreauthorized", current != null, "PreAuthPaymentMethods", methods,
                "preAuthorizedTopupOptions", options, "CreationDate", LocalDateTime.now().withNano(0).format(DATE),
                "OrderFormId", a.preAuthOrderId, "OrderFormStatus", "Open", "OrderFormType", "PreAuthorizedTopUp");
    }

    private static List<Object> amounts(List<Double> values, double selected) {
        List<Object> result = new ArrayList<>();
        for (Double value : values) {
            boolean isSelected = selected < 0 ? result.isEmpty() : value == selected;
            result.add(map("TopupAmount", value, "ExpiryDays", 30, "Selected", isSelected));
        }
        return result;
    }

    /** Checks the payment and amounts chosen so far and keeps them for the submit. */
    synchronized Object validatePreAuth(Account a, JsonObject body) {
        Program p = pendingProgram(a);
        String method = text(body, "SelectedPaymentMethod");
        String error = null;
        if (method.equals("Bank") && body.has("AccountNumber")) {
            String account = text(body, "AccountNumber");
            String transit = text(body, "TransitCode");
            String bankCode = text(body, "BankCode");
            if (!account.matches("\\d{5,12}") || !transit.matches("\\d{5}") || !bankCode.matches("\\d{3}")
                    || text(body, "HolderName").trim().isEmpty()) {
                error = "INVALID_BANK_ACCOUNT";
            } else {
                p.method = "Bank";
                p.card = null;
                p.accountNumber = account;
                p.transit = transit;
                p.bankCode = bankCode;
                p.bankName = text(body, "BankName");
                p.holder = text(body, "HolderName");
            }
        } else if (method.equals("Bank") || method.equals("ExistingCreditCard")) {
            String wanted = method.equals("Bank") ? "Bank" : "CreditCard";
            if (a.program == null || !wanted.equals(a.program.method)) {
                error = "NO_EXISTING_PAYMENT_METHOD";
            } else {
                p.method = wanted;
            }
        } else if (method.equals("CreditCard")) {
            Card card = cardTokens.get(text(body, "CreditCardToken"));
            if (card == null || expired(text(body, "ExpiryMonth"), text(body, "ExpiryYear"))) {
                error = "CC_VALIDATION_FAILED";
            } else {
                card.holder = text(body, "CardholderName");
                card.expiry = text(body, "ExpiryMonth") + "/" + text(body, "ExpiryYear");
                p.method = "CreditCard";
                p.card = card;
            }
        } else {
            error = "INVALID_PAYMENT_METHOD";
        }
        if (error == null && body.has("SelectedMonthlyTopUpAmount")) {
            double monthly = body.get("SelectedMonthlyTopUpAmount").getAsDouble();
            String type = body.has("SelectedTopUpType") ? text(body, "SelectedTopUpType") : "Allowance";
            double low = body.has("SelectedLowBalanceAmount") ? body.get("SelectedLowBalanceAmount").getAsDouble() : 0;
            double drop = body.has("SelectedBalanceDropAmount") ? body.get("SelectedBalanceDropAmount").getAsDouble() : 0;
            boolean automatic = type.equals("AutomaticAllowanceTopup");
            if (!data.monthlyAmounts.contains(monthly)
                    || (automatic && (!data.lowBalanceAmounts.contains(low) || !data.balanceDropAmounts.contains(drop)))) {
                error = "INVALID_AMOUNT";
            } else {
                p.topUpType = automatic ? "AutomaticAllowanceTopup" : "Allowance";
                p.monthly = monthly;
                p.lowBalance = automatic ? low : 0;
                p.balanceDrop = automatic ? drop : 0;
            }
        }
        return error == null ? map("isValid", true) : map("isValid", false, "ErrorCode", error, "ErrorMessage", "Validation failed");
    }

    synchronized Object submitPreAuth(Account a, String transactionId, JsonObject body) {
        Program p = pendingProgram(a);
        String orderFormId = text(body, "OrderFormId");
        if (!orderFormId.equals(a.preAuthOrderId)) {
            return map("ErrorCode", "AEC10002", "ErrorMessage", "Order form is not open");
        }
        if (p.topUpType == null || p.method == null || p.monthly <= 0) {
            return map("ErrorCode", "AEC10002", "ErrorMessage", "Payment or amounts not validated");
        }
        p.email = body.has("alternateEmailId") ? text(body.getAsJsonObject("alternateEmailId"), "Email") : "";
        a.program = p;
        a.pendingProgram = null;
        a.preAuthOrderId = null;
        Card card = p.card;
        String id = transactionId.isEmpty() ? "TX" + (++sequence) : transactionId;
        return map("TransactionId", id, "OrderFormId", orderFormId, "OrderFormType", "PreAuthorizedTopUp",
                "SelectedPaymentMethod", p.method, "TopupProgram", programName(p), "MonthlyTopupAmt", p.monthly,
                "LowerUsageTopupAmt", p.balanceDrop, "UsgTopupAmt", p.lowBalance, "ConfirmationEmailAddress", p.email,
                "PaymentTime", LocalDateTime.now().withNano(0).format(DATE), "MobileDeviceNumber", a.subscriberNo,
                "CardNumber", card == null ? null : "************" + card.last4,
                "CardholderName", card == null ? null : card.holder, "CreditCardType", card == null ? null : card.type,
                "ExpiryDate", card == null ? null : card.expiry);
    }

    synchronized Object cancelPreAuth(Account a) {
        Program p = a.program;
        if (p == null) {
            return map("ErrorCode", "AEC10002", "ErrorMessage", "No automatic top-up to cancel");
        }
        a.program = null;
        a.pendingProgram = null;
        // the cancellation summary reads this date as MM/dd/yyyy HH:mm:ss a
        return map("Status", "Cancelled", "CancellationDate", LocalDateTime.now().format(CANCELLATION_DATE),
                "TopUpType", p.topUpType, "PreAuthorizedPaymentMethod", p.method, "BankAccountDetails", bankDetails(p),
                "CreditCardDetails", cardDetails(p));
    }

    /** A program's bank account as the order and cancellation replies give it, or null when it pays by card. */
    private static Object bankDetails(Program p) {
        return p.method.equals("Bank") ? map("AccountNumberMasked", masked(p.accountNumber), "BankCode", p.bankCode,
                "BankName", p.bankName, "HolderName", p.holder, "TransitCode", p.transit) : null;
    }

    /** A program's card as the order and cancellation replies give it, or null when it has none. */
    private static Object cardDetails(Program p) {
        return p.card == null ? null : map("CardholderName", p.card.holder,
                "CreditCardNumberMasked", "************" + p.card.last4, "CreditCardType", p.card.type, "ExpirationDate", p.card.expiry);
    }

    /** The program's name in account details: Allowance, or Auto_Allowance with low-balance top-ups. */
    private static String programName(Program p) {
        return p.topUpType.equals("AutomaticAllowanceTopup") ? "Auto_Allowance" : "Allowance";
    }

    private Program pendingProgram(Account a) {
        if (a.pendingProgram == null) {
            throw new Failure(404, "ORDER_NOT_FOUND", "No open automatic top-up order");
        }
        return a.pendingProgram;
    }

    synchronized Object banks() {
        List<Object> banks = new ArrayList<>();
        for (Bank bank : data.banks) {
            banks.add(map("bankName", bank.name, "bankCode", bank.code, "selected", false));
        }
        return banks;
    }

    // ---- add-ons ----

    synchronized Object featureCategories(Account a, String transactionId) {
        if (!transactionId.equals(a.featureTransaction)) {
            a.featureTransaction = transactionId;
            a.pendingAdd.clear();
            a.pendingRemove.clear();
            a.featureOrderId = "FO" + (++sequence);
        }
        Set<String> categories = new LinkedHashSet<>();
        for (AddOn addOn : data.addOnCatalog) {
            categories.add(addOn.category);
        }
        List<Object> categoryList = new ArrayList<>();
        for (String category : categories) {
            categoryList.add(map("CategoryType", category, "isOverage", false));
        }
        List<Object> current = currentFeatures(a);
        return map("GetCurrentSolutionFeatureList", current, "orderFormId", a.featureOrderId, "HasAddons", !a.addOns.isEmpty(),
                "CurrentServiceAccountInfo", serviceAccountInfo(a, current), "HasBusinessAccountBanner", false,
                "Category", categoryList);
    }

    synchronized Object featureCategory(Account a, String category) {
        List<Object> features = new ArrayList<>();
        for (AddOn addOn : data.addOnCatalog) {
            if (addOn.category.equalsIgnoreCase(category)) {
                features.add(feature(a, addOn));
            }
        }
        return features;
    }

    /**
     * Adds an add-on to the order (one on the account stays: the app adds it back when the user keeps it over an
     * incompatible one). The reply names the add-ons of the order it can't go with and the plan features it duplicates.
     */
    synchronized Object addFeature(Account a, String id) {
        AddOn addOn = addOn(id);
        if (!a.pendingRemove.remove(addOn.id) && !a.addOns.contains(addOn.id)) {
            a.pendingAdd.add(addOn.id);
        }
        Set<String> ordered = new LinkedHashSet<>(a.addOns);
        ordered.removeAll(a.pendingRemove);
        ordered.addAll(a.pendingAdd);
        List<Object> incompatible = new ArrayList<>();
        for (String other : ordered) {
            AddOn o = addOn(other);
            if (addOn.incompatibleWith.contains(o.id) || o.incompatibleWith.contains(addOn.id)) {
                Map<String, Object> pair = feature(a, o);
                pair.put("AddedFeatureId", o.id);
                pair.put("IncompatableFeatureId", addOn.id);
                incompatible.add(pair);
            }
        }
        List<Object> duplicates = new ArrayList<>();
        for (PlanFeature f : a.planFeatures) {
            if (addOn.incompatibleWith.contains(f.id)) {
                duplicates.add(map("Id", addOn.id, "Name", f.title, "Description", list(f.description),
                        "AddedFeatureId", f.id, "IncompatableFeatureId", addOn.id));
            }
        }
        return orderForm(a, incompatible, duplicates);
    }

    synchronized Object removeFeature(Account a, String id) {
        AddOn addOn = addOn(id);
        if (!a.pendingAdd.remove(addOn.id)) {
            if (!a.addOns.contains(addOn.id)) {
                throw new Failure(409, "FEATURE_NOT_ON_ACCOUNT", "The add-on is not on the account");
            }
            a.pendingRemove.add(addOn.id);
        }
        return orderForm(a, new ArrayList<>(), new ArrayList<>());
    }

    synchronized Object reviewFeatures(Account a) {
        return map("Features", changes(a), "PaymentConfirmationNumber", null);
    }

    /** Puts the pending add-on changes on the account; each added add-on is paid from the balance. */
    synchronized Object confirmFeatures(Account a) {
        double cost = addedCost(a);
        if (cost > a.balance) {
            return map("Features", changes(a), "ErrorCodeID", "INSUFFICIENT_BALANCE",
                    "ErrorCodeDescription", "The balance does not cover the add-ons");
        }
        Object changes = changes(a);
        a.balance -= cost;
        a.addOns.removeAll(a.pendingRemove);
        a.addOns.addAll(a.pendingAdd);
        a.pendingAdd.clear();
        a.pendingRemove.clear();
        a.featureTransaction = null;
        return map("Features", changes, "PaymentConfirmationNumber", ++sequence);
    }

    private double addedCost(Account a) {
        double cost = 0;
        for (String id : a.pendingAdd) {
            cost += addOn(id).price;
        }
        return cost;
    }

    private Object changes(Account a) {
        return map("Added", reviewList(a.pendingAdd), "Removed", reviewList(a.pendingRemove));
    }

    private List<Object> reviewList(Set<String> ids) {
        List<Object> result = new ArrayList<>();
        String today = LocalDateTime.now().withNano(0).format(DATE);
        for (String id : ids) {
            AddOn addOn = addOn(id);
            result.add(map("Id", addOn.id, "Name", addOn.name, "Description", list(addOn.description),
                    "Price", map("Amount", addOn.price, "ChargeFrequency", "monthly", "Price", addOn.price, "Frequency", "monthly"),
                    "EffectiveDate", today,
                    "PossibleEffectiveDate", list(map("Type", "Immediate", "IsDefault", true, "Date", today))));
        }
        return result;
    }

    private Object orderForm(Account a, List<Object> incompatible, List<Object> duplicates) {
        List<Object> added = new ArrayList<>();
        for (String id : a.pendingAdd) {
            added.add(feature(a, addOn(id)));
        }
        List<Object> removed = new ArrayList<>();
        for (String id : a.pendingRemove) {
            removed.add(feature(a, addOn(id)));
        }
        boolean insufficient = addedCost(a) > a.balance;
        Object features = map("Added", added, "Removed", removed, "Incompatible", incompatible,
                "DuplicateAddons", duplicates, "hasInsufficientBalance", insufficient);
        List<Object> current = currentFeatures(a);
        return map("OrderForm", map("CreationDate", LocalDateTime.now().withNano(0).format(DATE),
                "CurrentServiceAccountInfo", serviceAccountInfo(a, current), "Features", features,
                "hasInsufficientBalance", insufficient, "OrderFormStatus", "Open", "orderFormId", a.featureOrderId));
    }

    private List<Object> currentFeatures(Account a) {
        List<Object> current = new ArrayList<>();
        for (String id : a.addOns) {
            current.add(feature(a, addOn(id)));
        }
        return current;
    }

    private Object serviceAccountInfo(Account a, List<Object> current) {
        return map("CurrentFeatures", current, "Features", current,
                "Device", map("DeviceName", a.deviceName, "DeviceImageLink", deviceImageLink),
                "Subscriber", map("MobileDeviceNumber", a.subscriberNo));
    }

    /** An add-on as the add-on screens read it: their Frequency word is "monthly" (shortened to "mo." there). */
    private Map<String, Object> feature(Account a, AddOn addOn) {
        return map("Id", addOn.id, "Name", addOn.name, "Category", addOn.category, "Description", list(addOn.description),
                "FeatureType", "AddOn", "IsAssigned", a.addOns.contains(addOn.id), "isExistingFeature", a.addOns.contains(addOn.id),
                "Price", map("Price", addOn.price, "Frequency", "monthly"),
                "shouldBeAdded", a.pendingAdd.contains(addOn.id), "shouldBeRemoved", a.pendingRemove.contains(addOn.id),
                "shouldUpdate", false);
    }

    private AddOn addOn(String id) {
        for (AddOn addOn : data.addOnCatalog) {
            if (addOn.id.equals(id)) {
                return addOn;
            }
        }
        throw new Failure(404, "FEATURE_NOT_FOUND", "No such add-on");
    }

    // ---- helpers ----

    /** An amount with no charge frequency (a balance). */
    private static Object price(double amount) {
        return price(amount, "None");
    }

    /** A charge, its frequency in PriceFormatter's words: None, OneTime, Day, Week, Mo, Qr or Yr. */
    private static Object price(double amount, String frequency) {
        return map("Amount", amount, "ChargeFrequency", frequency);
    }

    private static String masked(String number) {
        return number == null || number.length() < 3 ? number : "*".repeat(number.length() - 3) + number.substring(number.length() - 3);
    }

    private static boolean expired(String month, String year) {
        try {
            int m = Integer.parseInt(month);
            int y = Integer.parseInt(year);
            LocalDate end = LocalDate.of(y < 100 ? 2000 + y : y, m, 1).plusMonths(1);
            return m < 1 || m > 12 || !end.isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    static boolean luhn(String digits) {
        if (!digits.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String text(JsonObject body, String key) {
        JsonElement value = body == null ? null : body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }

    static List<Object> list(Object... items) {
        List<Object> result = new ArrayList<>();
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }
}
