/*
 * Keeps the whole backend state in memory, seeded from a catalogue JSON whose "{base}" marks are
 * replaced by the server's base URL, and answers each named API call from that state and the
 * request. call() routes by name; a returned object becomes data with success "1", while any
 * RuntimeException gives success "0", its message and the fallback data of failData(), and an
 * unknown name gives null. getCartDetails and placeOrder price carts through bill(), which prices
 * each entry with line(). setStatus() moves orders through the STATUSES table and, when an order
 * ends, gives back its points and coupon use.
 */
package io.app.utsav.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Local working replacement of the restaurant's backend API (used by tests and the start example; the
 * real backend cannot be had): the in-memory state seeded from catalogue.json and the rules of the
 * 19 endpoints the app calls. Every answer is computed from this state and the request.
 */
final class Store {

    /** A business failure: answered with success "0" and this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** A user known by device and, once verified, by phone. */
    private static final class User {
        String mId, mName = "", mPhone = "", mDeviceId = "";
        final List<JsonObject> mAddresses = new ArrayList<>();
    }

    /** A placed order: its fixed JSON plus the live status and what a cancel gives back. */
    private static final class Order {
        JsonObject mJson;
        String mUserId, mBranchId, mCoupon, mStatus = AWAITING;
        double mUsed, mEarned;
        final String[] mSteps = new String[4];
        int mCancelStep = -1;
    }

    /** One cart line priced by the shared line rule. */
    private static final class Line {
        JsonObject mItem;
        int mQty;
        double mUnit;
        final JsonArray mOptions = new JsonArray();
        final List<String> mIds = new ArrayList<>(), mTitles = new ArrayList<>();
    }

    /** A cart priced by the shared cart rule (getCartDetails and placeOrder). */
    private static final class Bill {
        final List<Line> mLines = new ArrayList<>();
        String mType;
        JsonObject mCoupon, mAddress, mZone;
        double mSub, mDiscount, mDelivery, mTax, mBalance, mUsed, mTotal;
    }

    static final String AWAITING = "Awaiting Confirmation";
    /** Status text, tracker step (-1 = ends the order), title, description, label colour. */
    private static final String[][] STATUSES = {
            {AWAITING, "0", "Order placed", "Waiting for the restaurant to confirm your order", "#F9A825"},
            {"Confirmed", "1", "Order confirmed", "The restaurant is preparing your order", "#1565C0"},
            {"Ready", "2", "Ready to collect", "Your order is ready at the counter", "#6A1B9A"},
            {"Dispatched", "2", "On the way", "Your order is out for delivery", "#6A1B9A"},
            {"Collected", "3", "Collected", "Enjoy your meal", "#2E7D32"},
            {"Delivered", "3", "Delivered", "Enjoy your meal", "#2E7D32"},
            {"Cancelled", "-1", "Order cancelled", "This order was cancelled", "#C62828"},
            {"Decline", "-1", "Order declined", "The restaurant could not accept this order", "#C62828"}};
    private static final String[] ICONS = {"ic_status_placed", "ic_status_confirmed", "ic_status_ready", "ic_status_delivered"};
    private static final int PAGE = 10;

    private final String mBase;
    private final JsonObject mRestaurant;
    private final Map<String, JsonObject> mBranches = new LinkedHashMap<>();
    private final Map<String, JsonObject> mItems = new HashMap<>();
    private final Map<String, String> mItemBranch = new HashMap<>();
    private final Map<String, JsonArray> mCustomisations = new HashMap<>();
    private final Map<String, User> mUsers = new LinkedHashMap<>();
    private final Map<String, Double> mPoints = new HashMap<>();
    private final List<Order> mOrders = new ArrayList<>();
    private final List<JsonObject> mPayments = new ArrayList<>();
    private final Map<String, Integer> mCounters = new HashMap<>();
    private final Random mRandom = new Random();

    Store(String catalogue, String base) {
        mBase = base;
        JsonObject root = JsonParser.parseString(catalogue.replace("{base}", base)).getAsJsonObject();
        mRestaurant = root.getAsJsonObject("restaurant");
        JsonArray branchArray = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("branches")) {
            JsonObject entry = e.getAsJsonObject();
            String branchId = s(entry.getAsJsonObject("branch"), "id");
            mBranches.put(branchId, entry);
            branchArray.add(entry.getAsJsonObject("branch"));
            for (JsonElement header : entry.getAsJsonArray("menu")) {
                for (JsonElement section : header.getAsJsonObject().getAsJsonArray("sectionArray")) {
                    for (JsonElement i : section.getAsJsonObject().getAsJsonArray("itemArray")) {
                        JsonObject item = i.getAsJsonObject();
                        item.addProperty("itemID", s(item, "id"));
                        item.addProperty("menuSection", s(section.getAsJsonObject(), "title"));
                        item.addProperty("restaurantName", s(mRestaurant, "name"));
                        item.addProperty("quantity", "0");
                        item.addProperty("hasImage", "0");
                        if (!item.has("hasDiscount")) {
                            item.addProperty("hasDiscount", "0");
                            item.addProperty("originalPrice", "0");
                        }
                        mItems.put(s(item, "id"), item);
                        mItemBranch.put(s(item, "id"), branchId);
                    }
                }
            }
            for (Map.Entry<String, JsonElement> c : entry.getAsJsonObject("customisations").entrySet()) {
                mCustomisations.put(c.getKey(), c.getValue().getAsJsonArray());
            }
        }
        mRestaurant.add("branchArray", branchArray);
    }

    /** Answers POST /api/name with the JSON envelope, or null for a path the app does not call. */
    synchronized String call(String name, Map<String, String> p) {
        JsonObject res = new JsonObject();
        JsonElement data;
        try {
            data = route(name, p);
            if (data == null) {
                return null;
            }
            res.addProperty("success", "1");
            res.addProperty("message", "Success");
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) {
                e.printStackTrace();
            }
            res.addProperty("success", "0");
            res.addProperty("message", e instanceof Fail ? e.getMessage() : "Bad request: " + e.getMessage());
            data = failData(name);
        }
        res.addProperty("statusCode", "200");
        res.add("data", data);
        return new Gson().toJson(res);
    }

    private JsonObject route(String name, Map<String, String> p) {
        switch (name) {
            case "getRestaurantDetails": return restaurantDetails(p);
            case "addSkippedUser": return addSkippedUser(p);
            case "isOpen": return isOpen(p);
            case "getMenu": return obj("branchIsOpen", open(branch(p)) ? "1" : "0", "menuHeaderDictionary", branch(p).get("menu"));
            case "getCustomisations": return customisations(p);
            case "getPrice": return price(p);
            case "getCartDetails": return cartDetails(p);
            case "placeOrder": return placeOrder(p);
            case "getUserOrder": return userOrders(p);
            case "cancelForUser": return cancel(p);
            case "getUserAddress": return userAddresses(p);
            case "addAddress": return addAddress(p);
            case "loginUser": return loginUser(p);
            case "login": return login(p);
            case "getUserLoyaltyPoints": return obj("loyaltyPoints", fmt(points(user(p).mId, id(branch(p)))),
                    "howToEarnURL", mBase + "how-to-earn", "howToRedeemURL", mBase + "how-to-redeem");
            case "getOffers": return offers(p);
            case "getNotifications": return obj("notificationArray", branch(p).get("notifications"));
            case "makePaymentInstamojo": return instamojo(p);
            case "payAtRestaurant": return payAtRestaurant(p);
            default: return null;
        }
    }

    /** The data that must stay well-formed even when the call fails (the app converts it first). */
    private JsonObject failData(String name) {
        switch (name) {
            case "addSkippedUser":
            case "loginUser": return obj("userDictionary", userDictionary(new User()));
            case "getUserOrder": return obj("orderArray", new JsonArray());
            default: return new JsonObject();
        }
    }

    // ---- restaurant, menu, offers

    private JsonObject restaurantDetails(Map<String, String> p) {
        if (!s(p.get("restaurantID")).isEmpty() && !s(mRestaurant, "id").equals(s(p.get("restaurantID")))) {
            throw new Fail("Unknown restaurant");
        }
        return obj("restaurantDictionary", mRestaurant);
    }

    private JsonObject isOpen(Map<String, String> p) {
        JsonObject b = branch(p);
        return obj("isOpen", open(b) ? "1" : "0", "openTiming", s(b, "openTime"));
    }

    private JsonObject customisations(Map<String, String> p) {
        JsonObject item = mItems.get(s(p.get("itemID")));
        if (item == null) {
            throw new Fail("Unknown dish");
        }
        JsonArray groups = mCustomisations.get(s(item, "id"));
        return obj("customisationDictionary", obj("id", s(item, "id"), "name", s(item, "name"),
                "customisationArray", groups == null ? new JsonArray() : groups));
    }

    private JsonObject offers(Map<String, String> p) {
        JsonArray live = new JsonArray();
        for (JsonElement o : branch(p).getAsJsonArray("offers")) {
            if (s(o.getAsJsonObject(), "expiryDate").compareTo(now()) > 0) {
                live.add(o);
            }
        }
        return obj("offerArray", live);
    }

    /** A branch opens daily from openTime to closeTime (UTC "HH:mm:ss"; "24:00:00" = midnight). */
    private boolean open(JsonObject b) {
        String t = now().substring(11, 19), from = s(b, "openTime"), to = s(b, "closeTime");
        return from.compareTo(to) <= 0 ? t.compareTo(from) >= 0 && t.compareTo(to) < 0 : t.compareTo(from) >= 0 || t.compareTo(to) < 0;
    }

    // ---- users and addresses

    private JsonObject addSkippedUser(Map<String, String> p) {
        String device = s(p.get("deviceID"));
        if (device.isEmpty()) {
            throw new Fail("deviceID is required");
        }
        User u = find(null, device);
        if (u == null) {
            u = newUser();
            u.mDeviceId = device;
        }
        return obj("userDictionary", userDictionary(u));
    }

    /** Known by phone from now on; an unknown phone goes to the device's user, keeping its id. */
    private JsonObject loginUser(Map<String, String> p) {
        String phone = s(p.get("phoneNumber")), device = s(p.get("deviceID"));
        if (phone.isEmpty()) {
            throw new Fail("Phone number is required");
        }
        User byPhone = find(phone, null), byDevice = device.isEmpty() ? null : find(null, device);
        User u = byPhone != null ? byPhone : byDevice != null ? byDevice : newUser();
        if (byDevice != null && byDevice != u) {
            if (byDevice.mPhone.isEmpty()) {
                u.mAddresses.addAll(byDevice.mAddresses);
                byDevice.mAddresses.clear();
            }
            byDevice.mDeviceId = "";
        }
        u.mPhone = phone;
        u.mDeviceId = device.isEmpty() ? u.mDeviceId : device;
        u.mName = s(p.get("name")).isEmpty() ? u.mName : s(p.get("name"));
        return obj("userDictionary", userDictionary(u));
    }

    /** Issues a one-time code for the phone; sending it by SMS is the device's job, so it is logged. */
    private JsonObject login(Map<String, String> p) {
        String phone = s(p.get("phoneNumber"));
        if (phone.isEmpty()) {
            throw new Fail("Phone number is required");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        System.out.println("OTP for " + phone + " : " + code);
        User u = find(phone, null);
        JsonArray addresses = u == null ? new JsonArray() : new Gson().toJsonTree(u.mAddresses).getAsJsonArray();
        return obj("userID", u == null ? "" : u.mId, "name", u == null ? s(p.get("name")) : u.mName, "verificationCode", code,
                "accessSection", new JsonArray(), "userAddressArray", addresses);
    }

    private JsonObject userAddresses(Map<String, String> p) {
        User u = user(p);
        JsonObject b = branch(p);
        JsonArray list = new JsonArray();
        for (JsonObject a : u.mAddresses) {
            if (zone(b, s(a.getAsJsonObject("zone"), "id")) != null) {
                list.add(a);
            }
        }
        return obj("userID", u.mId, "name", u.mName, "userAddressArray", list);
    }

    private JsonObject addAddress(Map<String, String> p) {
        User u = user(p);
        JsonObject b = branch(p), delivery = zone(b, s(p.get("zoneID")));
        if (delivery == null) {
            throw new Fail("Please choose a delivery area of " + s(b.getAsJsonObject("branch"), "location"));
        }
        if (s(p.get("address")).isEmpty()) {
            throw new Fail("Please enter the address");
        }
        JsonObject z = delivery.getAsJsonObject("zone");
        JsonObject a = obj("id", next("address"), "address", s(p.get("address")), "tag", s(p.get("tag")),
                "locality", s(z, "name"), "zoneName", s(z, "name"), "zone", z,
                "latitude", s(p.get("latitude")).isEmpty() ? s(z, "latitude") : s(p.get("latitude")),
                "longitude", s(p.get("longitude")).isEmpty() ? s(z, "longitude") : s(p.get("longitude")),
                "instruction", s(p.get("instruction")), "minimumOrder", s(delivery, "minimumOrder"),
                "deliveryCharge", s(delivery, "deliveryCharge"), "deliveryTime", s(delivery, "deliveryTime"));
        u.mAddresses.add(a);
        return obj("addressID", s(a, "id"), "message", "Address saved");
    }

    // ---- pricing: one line rule and one cart rule

    /** Line rule: base price, an option of an affectsBasePrice group sets it, other options add to it. */
    private Line line(JsonObject in, String branchId) {
        String id = s(in, "id").isEmpty() ? s(in, "itemID") : s(in, "id");
        Line l = new Line();
        l.mItem = mItems.get(id);
        if (l.mItem == null || (branchId != null && !branchId.equals(mItemBranch.get(id))) || "0".equals(s(l.mItem, "isActive"))) {
            throw new Fail((l.mItem != null ? s(l.mItem, "name") : s(in, "name").isEmpty() ? "This dish" : s(in, "name")) + " is currently unavailable");
        }
        String name = s(l.mItem, "name");
        l.mQty = !s(in, "quantity").isEmpty() ? Integer.parseInt(s(in, "quantity")) : in.has("qty") ? in.get("qty").getAsInt() : 0;
        List<String> ids = new ArrayList<>();
        if (!s(in, "customisationItemCSV").isEmpty()) {
            for (String o : s(in, "customisationItemCSV").split(",")) {
                ids.add(o.trim());
            }
        } else if (in.has("selectedCustomisationArray") && in.get("selectedCustomisationArray").isJsonArray()) {
            for (JsonElement g : in.getAsJsonArray("selectedCustomisationArray")) {
                JsonElement chosen = g.isJsonObject() ? g.getAsJsonObject().get("selectedItemArray") : null;
                for (JsonElement o : chosen != null && chosen.isJsonArray() ? chosen.getAsJsonArray() : new JsonArray()) {
                    if ("1".equals(s(o.getAsJsonObject(), "isSelected"))) {
                        ids.add(s(o.getAsJsonObject(), "id"));
                    }
                }
            }
        }
        l.mUnit = num(l.mItem, "price");
        JsonArray groups = mCustomisations.get(id);
        Map<JsonObject, Integer> perGroup = new HashMap<>();
        for (String optionId : ids) {
            JsonObject group = null, option = null;
            for (JsonElement g : groups == null ? new JsonArray() : groups) {
                for (JsonElement o : g.getAsJsonObject().getAsJsonArray("itemArray")) {
                    if (s(o.getAsJsonObject(), "id").equals(optionId)) {
                        group = g.getAsJsonObject();
                        option = o.getAsJsonObject();
                    }
                }
            }
            if (option == null) {
                throw new Fail(name + ": this option is not available");
            }
            perGroup.put(group, perGroup.containsKey(group) ? perGroup.get(group) + 1 : 1);
            if (perGroup.get(group) > Integer.parseInt(s(group, "maxSelect"))) {
                throw new Fail("Choose at most " + s(group, "maxSelect") + " " + s(group, "title") + " for " + name);
            }
            l.mUnit = "1".equals(s(group, "affectsBasePrice")) ? num(option, "price") : l.mUnit + num(option, "price");
            JsonObject chosen = option.deepCopy();
            chosen.addProperty("isSelected", "1");
            l.mOptions.add(chosen);
            l.mIds.add(optionId);
            l.mTitles.add(s(option, "title"));
        }
        return l;
    }

    /** The line as the cart shows it and sends back: unit price, option titles and ids, one selection. */
    private JsonObject lineJson(Line l) {
        JsonObject j = l.mItem.deepCopy();
        j.addProperty("quantity", String.valueOf(l.mQty));
        j.addProperty("qty", l.mQty);
        j.addProperty("price", fmt(l.mUnit));
        j.addProperty("customisationTextCSV", String.join(", ", l.mTitles));
        j.addProperty("customisationItemCSV", String.join(",", l.mIds));
        JsonArray selected = new JsonArray();
        if (l.mOptions.size() > 0) {
            selected.add(obj("id", s(j, "id"), "title", s(j, "name"), "selectedItemArray", l.mOptions));
        }
        j.add("selectedCustomisationArray", selected);
        return j;
    }

    private static JsonArray items(String itemJson) {
        JsonElement e = JsonParser.parseString(s(itemJson).isEmpty() ? "[]" : itemJson);
        if (e.isJsonObject()) {
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        }
        return e.getAsJsonArray();
    }

    private JsonObject price(Map<String, String> p) {
        double total = 0;
        int quantity = 0;
        for (JsonElement e : items(p.get("itemJson"))) {
            Line l = line(e.getAsJsonObject(), null);
            total += l.mUnit * Math.max(l.mQty, 1);
            quantity += Math.max(l.mQty, 1);
        }
        return obj("price", fmt(total), "quantity", String.valueOf(quantity));
    }

    /** Cart rule: lines, coupon, delivery charge by zone, tax, then loyalty points. */
    private Bill bill(Map<String, String> p, JsonObject b, User u) {
        Bill r = new Bill();
        for (JsonElement e : items(p.get("itemJson"))) {
            Line l = line(e.getAsJsonObject(), id(b));
            if (l.mQty > 0) {
                r.mLines.add(l);
                r.mSub = r2(r.mSub + l.mUnit * l.mQty);
            }
        }
        r.mType = "Delivery".equalsIgnoreCase(s(p.get("orderType"))) ? "Delivery" : "TakeAway";
        if (!s(p.get("couponCode")).isEmpty()) {
            r.mCoupon = coupon(b, s(p.get("couponCode")), r.mSub);
            JsonObject c = r.mCoupon.getAsJsonObject("couponCode");
            double cap = num(c, "discountAmount");
            r.mDiscount = "percent".equals(s(c, "discountType")) ? r.mSub * num(c, "discountPercent") / 100 : cap;
            r.mDiscount = r2(Math.min(cap > 0 ? Math.min(r.mDiscount, cap) : r.mDiscount, r.mSub));
        }
        if ("Delivery".equals(r.mType) && u != null) {
            for (JsonObject a : u.mAddresses) {
                if (s(a, "id").equals(s(p.get("addressID")))) {
                    r.mAddress = a;
                }
            }
        }
        if (r.mAddress != null) {
            r.mZone = zone(b, s(r.mAddress.getAsJsonObject("zone"), "id"));
            if (r.mZone == null) {
                throw new Fail("This address is outside the delivery area of " + s(b.getAsJsonObject("branch"), "location"));
            }
            double cap = num(b.getAsJsonObject("branch"), "deliveryCap");
            r.mDelivery = cap > 0 && r.mSub >= cap ? 0 : num(r.mZone, "deliveryCharge");
        }
        r.mTax = r2((r.mSub - r.mDiscount) * num(b, "taxApplied") / 100);
        double gross = r2(r.mSub - r.mDiscount + r.mTax + r.mDelivery);
        r.mBalance = u == null ? 0 : points(u.mId, id(b));
        r.mUsed = "1".equals(s(p.get("isLoyaltyPointsUsed"))) ? Math.min(r.mBalance, gross) : 0;
        r.mTotal = r2(Math.max(gross - r.mUsed, 0));
        return r;
    }

    private JsonObject coupon(JsonObject b, String code, double subTotal) {
        for (JsonElement e : b.getAsJsonArray("offers")) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("couponCode");
            if (s(c, "couponCode").equalsIgnoreCase(code)) {
                if (s(c, "expiryDate").compareTo(now()) <= 0) {
                    throw new Fail("Coupon expired");
                }
                if (subTotal < num(c, "minimumAmount")) {
                    throw new Fail("Minimum order of " + s(c, "minimumAmount") + " required for " + s(c, "couponCode"));
                }
                if (num(c, "usageCount") >= num(c, "maximumUsage")) {
                    throw new Fail("Coupon " + s(c, "couponCode") + " has been used up");
                }
                return e.getAsJsonObject();
            }
        }
        throw new Fail("Invalid coupon code");
    }

    private JsonObject cartDetails(Map<String, String> p) {
        JsonObject b = branch(p);
        Bill r = bill(p, b, mUsers.get(s(p.get("userID"))));
        JsonArray lines = new JsonArray();
        for (Line l : r.mLines) {
            lines.add(lineJson(l));
        }
        JsonObject d = obj("orderID", "", "total", fmt(r.mTotal), "subTotal", fmt(r.mSub), "tax", fmt(r.mTax),
                "taxApplied", s(b, "taxApplied"), "deliveryCharge", fmt(r.mDelivery), "discount", fmt(r.mDiscount),
                "usedLoyaltyPoints", fmt(r.mUsed), "userOldLoyaltyPoints", fmt(r.mBalance),
                "loyaltyPointsLeft", fmt(r.mBalance - r.mUsed), "finalPrice", fmt(r.mTotal), "onlinePaymentCharge", "0",
                "discountType", r.mCoupon == null ? "" : s(r.mCoupon.getAsJsonObject("couponCode"), "discountType"),
                "itemCustomisationDictionaryArray", lines);
        d.addProperty("isPointApplied", r.mUsed > 0);
        return d;
    }

    // ---- orders

    private JsonObject placeOrder(Map<String, String> p) {
        JsonObject b = branch(p), branch = b.getAsJsonObject("branch");
        User u = user(p);
        if (u.mPhone.isEmpty()) {
            throw new Fail("Please verify your phone number");
        }
        if (!open(b)) {
            throw new Fail("The restaurant is closed now");
        }
        Bill r = bill(p, b, u);
        if (r.mLines.isEmpty()) {
            throw new Fail("Your cart is empty");
        }
        if ("Delivery".equals(r.mType) && r.mAddress == null) {
            throw new Fail("Please choose a delivery address");
        }
        if (r.mZone != null && r.mSub < num(r.mZone, "minimumOrder")) {
            throw new Fail("Minimum order for delivery is " + s(r.mZone, "minimumOrder"));
        }
        boolean online = "Online".equalsIgnoreCase(s(p.get("paymentMethod")));
        if (online && s(p.get("secretToken")).isEmpty()) {
            throw new Fail("Payment not completed");
        }
        if (!s(p.get("name")).isEmpty()) {
            u.mName = s(p.get("name"));
        }
        Order o = new Order();
        o.mUserId = u.mId;
        o.mBranchId = id(b);
        o.mUsed = r.mUsed;
        o.mEarned = r2(r.mTotal * num(mRestaurant, online ? "loyaltyPercentageForOnline" : "loyaltyPercentageForCOD") / 100);
        o.mCoupon = r.mCoupon == null ? "" : s(r.mCoupon.getAsJsonObject("couponCode"), "couponCode");
        o.mSteps[0] = now();
        JsonArray items = new JsonArray();
        for (Line l : r.mLines) {
            String text = String.join(", ", l.mTitles);
            items.add(obj("quantity", String.valueOf(l.mQty), "totalPrice", fmt(l.mUnit * l.mQty), "customisationText", text,
                    "item", obj("id", s(l.mItem, "id"), "name", s(l.mItem, "name"), "vegStatus", s(l.mItem, "vegStatus"),
                            "description", s(l.mItem, "description"), "isActive", s(l.mItem, "isActive"),
                            "menuSection", s(l.mItem, "menuSection"), "restaurantName", s(l.mItem, "restaurantName"),
                            "basePrice", fmt(l.mUnit), "customisationText", text)));
        }
        int count = 1;
        for (Order other : mOrders) {
            count += other.mUserId.equals(u.mId) ? 1 : 0;
        }
        o.mJson = obj("id", next("order"), "orderDisplayID", String.valueOf(1000 + Integer.parseInt(next("order" + o.mBranchId))),
                "type", r.mType, "paymentType", online ? "Online" : "COD", "instruction", s(p.get("instruction")), "createdAt", o.mSteps[0],
                "totalPrice", fmt(r.mTotal), "subTotal", fmt(r.mSub), "tax", fmt(r.mTax), "taxApplied", s(b, "taxApplied"),
                "deliveryCharge", fmt(r.mDelivery), "couponCode", o.mCoupon, "couponCodeDiscount", fmt(r.mDiscount),
                "isLoyaltyPointsUsed", r.mUsed > 0 ? "1" : "0", "loyaltyPointsUsed", fmt(r.mUsed), "loyaltyPointsEarned", fmt(o.mEarned),
                "onlinePaymentCharge", "0", "deliveryTime", r.mZone == null ? "" : s(r.mZone, "deliveryTime"), "reasonForStatus", "",
                "user", obj("id", u.mId, "name", u.mName, "phoneNumber", u.mPhone, "locality", "", "latitude", "", "longitude", "",
                        "numberOfOrder", String.valueOf(count), "addressArray", new JsonArray()),
                "address", r.mAddress, "itemArray", items,
                "payment", online ? obj("id", next("payment"), "status", "Paid", "paymentGateway", branch.get("paymentGateway")) : null,
                "branch", obj("id", id(b), "restaurantName", s(mRestaurant, "name"), "location", s(branch, "location"),
                        "phoneNumber", s(branch, "phoneNumber"), "currency", s(branch, "currency"),
                        "deliveryCharge", s(branch, "deliveryCharge"), "deliveryKM", s(branch, "deliveryKM"),
                        "deliveryCap", s(branch, "deliveryCap"), "latitude", s(branch, "latitude"),
                        "longitude", s(branch, "longitude"), "updatedAt", o.mSteps[0]));
        addPoints(u.mId, o.mBranchId, o.mEarned - o.mUsed);
        useCoupon(b, o.mCoupon, 1);
        mOrders.add(o);
        if (online) {
            mPayments.add(obj("type", "Order", "status", "Paid", "orderID", s(o.mJson, "id"), "branchID", o.mBranchId, "userID", u.mId,
                    "totalPrice", fmt(r.mTotal), "secretToken", s(p.get("secretToken")), "createdAt", o.mSteps[0]));
        }
        return obj("orderID", s(o.mJson, "id"));
    }

    private JsonObject userOrders(Map<String, String> p) {
        User u = user(p);
        String branchId = id(branch(p));
        int page = s(p.get("batchNumber")).isEmpty() ? 1 : Integer.parseInt(s(p.get("batchNumber")));
        JsonArray list = new JsonArray();
        int index = 0;
        for (int i = mOrders.size() - 1; i >= 0; i--) {
            Order o = mOrders.get(i);
            if (o.mUserId.equals(u.mId) && o.mBranchId.equals(branchId) && index++ >= (page - 1) * PAGE && list.size() < PAGE) {
                list.add(orderJson(o));
            }
        }
        return obj("orderArray", list);
    }

    private JsonObject orderJson(Order o) {
        String[] row = status(o.mStatus);
        int step = Integer.parseInt(row[1]);
        JsonObject status = statusJson(row);
        JsonArray icons = new JsonArray();
        for (int i = 0; i < 4; i++) {
            icons.add(obj("iconName", ICONS[i], "label", o.mSteps[i] == null ? "" : o.mSteps[i],
                    "iconColor", i == o.mCancelStep ? "#C62828" : o.mSteps[i] != null ? "#2E7D32" : "#9E9E9E",
                    "isCancel", i == o.mCancelStep ? "1" : "0"));
        }
        status.add("iconArray", icons);
        String[] flow = "Delivery".equals(s(o.mJson, "type"))
                ? new String[]{AWAITING, "Confirmed", "Dispatched", "Delivered"} : new String[]{AWAITING, "Confirmed", "Ready", "Collected"};
        JsonObject j = o.mJson.deepCopy();
        j.add("status", status);
        j.addProperty("updatedAt", last(o.mSteps));
        j.add("nextStatusOneDictionary", statusJson(status(step < 0 ? o.mStatus : flow[Math.min(step + 1, 3)])));
        j.add("nextStatusTwoDictionary", statusJson(status("Cancelled")));
        return j;
    }

    private JsonObject cancel(Map<String, String> p) {
        Order o = order(s(p.get("orderID")));
        if (!AWAITING.equalsIgnoreCase(o.mStatus)) {
            throw new Fail("Order can no longer be cancelled");
        }
        setStatus(s(o.mJson, "id"), "Cancelled");
        return new JsonObject();
    }

    /** Moves an order to a status of the table; ending it (Cancelled/Decline) gives back points and coupon. */
    synchronized void setStatus(String orderId, String text) {
        Order o = order(orderId);
        String[] row = status(text), current = status(o.mStatus);
        if ("-1".equals(current[1]) || "3".equals(current[1])) {
            throw new Fail("Order is already " + o.mStatus);
        }
        int step = Integer.parseInt(row[1]);
        if (step < 0) {
            o.mCancelStep = Math.min(Integer.parseInt(current[1]) + 1, 3);
            o.mSteps[o.mCancelStep] = now();
            addPoints(o.mUserId, o.mBranchId, o.mUsed - o.mEarned);
            useCoupon(mBranches.get(o.mBranchId), o.mCoupon, -1);
        }
        for (int i = 0; i <= step; i++) {
            o.mSteps[i] = o.mSteps[i] == null ? now() : o.mSteps[i];
        }
        o.mStatus = row[0];
    }

    private static String[] status(String text) {
        for (String[] row : STATUSES) {
            if (row[0].equalsIgnoreCase(text)) {
                return row;
            }
        }
        throw new Fail("Unknown status " + text);
    }

    private static JsonObject statusJson(String[] row) {
        return obj("id", String.valueOf(java.util.Arrays.asList(STATUSES).indexOf(row) + 1), "orderStatus", row[0], "title", row[2],
                "description", row[3], "labelColor", row[4], "backGroundColor", "#FFFFFF", "showUserBit", "1",
                "showStatusImageBit", "1", "displayOrderStatus", row[0]);
    }

    private Order order(String id) {
        for (Order o : mOrders) {
            if (s(o.mJson, "id").equals(id)) {
                return o;
            }
        }
        throw new Fail("Unknown order");
    }

    // ---- payments

    private JsonObject instamojo(Map<String, String> p) {
        JsonObject b = branch(p);
        if (!"INR".equals(s(b.getAsJsonObject("branch"), "currency"))) {
            throw new Fail("Instamojo takes payments in INR only");
        }
        double amount = amount(p.get("paymentValue"));
        String n = next("instamojo");
        JsonObject pay = obj("type", "Instamojo", "status", "Pending", "orderID", "IM" + n, "paymentID", "PAY" + n,
                "accessToken", UUID.randomUUID().toString().replace("-", ""), "amount", fmt(amount), "branchID", id(b),
                "name", s(p.get("name")), "phoneNumber", s(p.get("phoneNumber")), "createdAt", now());
        mPayments.add(pay);
        return obj("orderID", s(pay, "orderID"), "paymentID", s(pay, "paymentID"), "accessToken", s(pay, "accessToken"));
    }

    private JsonObject payAtRestaurant(Map<String, String> p) {
        JsonObject b = branch(p);
        User u = user(p);
        double amount = amount(p.get("totalPrice"));
        if (s(p.get("secretToken")).isEmpty()) {
            throw new Fail("Payment not completed");
        }
        mPayments.add(obj("type", "PayAtRestaurant", "status", "Paid", "id", next("payAtRestaurant"), "branchID", id(b),
                "userID", u.mId, "totalPrice", fmt(amount), "secretToken", s(p.get("secretToken")), "createdAt", now()));
        return new JsonObject();
    }

    synchronized void setHours(String branchId, String openTime, String closeTime) {
        JsonObject b = branch(Collections.singletonMap("branchID", branchId));
        b.addProperty("openTime", openTime);
        b.addProperty("closeTime", closeTime);
    }

    synchronized void setMaximumDiscount(String branchId, String maximum) {
        branch(Collections.singletonMap("branchID", branchId)).getAsJsonObject("branch").addProperty("maximumDiscountAmount", maximum);
    }

    /** Copies of the payment records of a type: pending Instamojo payments, paid online orders or pay-at-restaurant payments. */
    synchronized List<JsonObject> payments(String type) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject pay : mPayments) {
            if (type.equals(s(pay, "type"))) {
                copy.add(pay.deepCopy());
            }
        }
        return copy;
    }

    private static double amount(String value) {
        double amount;
        try {
            amount = Double.parseDouble(s(value));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw new Fail("Invalid amount");
        }
        return amount;
    }

    // ---- small helpers

    private JsonObject branch(Map<String, String> p) {
        JsonObject b = mBranches.get(s(p.get("branchID")));
        if (b == null) {
            throw new Fail("Unknown branch");
        }
        return b;
    }

    private static String id(JsonObject b) {
        return s(b.getAsJsonObject("branch"), "id");
    }

    /** The branch's DeliveryArray entry for a zone, or null. */
    private static JsonObject zone(JsonObject b, String zoneId) {
        for (JsonElement d : b.getAsJsonObject("branch").getAsJsonArray("deliveryArray")) {
            if (s(d.getAsJsonObject().getAsJsonObject("zone"), "id").equals(zoneId)) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    private User user(Map<String, String> p) {
        User u = mUsers.get(s(p.get("userID")));
        if (u == null) {
            throw new Fail("Unknown user");
        }
        return u;
    }

    private User find(String phone, String device) {
        for (User u : mUsers.values()) {
            if (phone != null ? phone.equals(u.mPhone) : device.equals(u.mDeviceId)) {
                return u;
            }
        }
        return null;
    }

    private User newUser() {
        User u = new User();
        u.mId = next("user");
        mUsers.put(u.mId, u);
        return u;
    }

    private static JsonObject userDictionary(User u) {
        return obj("id", u.mId == null ? "" : u.mId, "name", u.mName, "phoneNumber", u.mPhone, "locality", "",
                "userAddressArray", new Gson().toJsonTree(u.mAddresses));
    }

    private double points(String userId, String branchId) {
        Double p = mPoints.get(userId + "/" + branchId);
        return p == null ? 0 : p;
    }

    private void addPoints(String userId, String branchId, double delta) {
        mPoints.put(userId + "/" + branchId, r2(Math.max(points(userId, branchId) + delta, 0)));
    }

    private static void useCoupon(JsonObject b, String code, int delta) {
        for (JsonElement e : b.getAsJsonArray("offers")) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("couponCode");
            if (!code.isEmpty() && s(c, "couponCode").equalsIgnoreCase(code)) {
                c.addProperty("usageCount", String.valueOf(Math.max(Integer.parseInt(s(c, "usageCount")) + delta, 0)));
            }
        }
    }

    private String next(String kind) {
        int n = mCounters.containsKey(kind) ? mCounters.get(kind) + 1 : 1;
        mCounters.put(kind, n);
        return String.valueOf(n);
    }

    private static String last(String[] steps) {
        String t = steps[0];
        for (String s : steps) {
            t = s != null && s.compareTo(t) > 0 ? s : t;
        }
        return t;
    }

    /** Now in the shared backend date format, ISO-8601 UTC. */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** An amount as the app reads it: at most 2 decimals, exactly "0" for zero. */
    static String fmt(double value) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static double r2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static double num(JsonObject o, String key) {
        return s(o, key).isEmpty() ? 0 : Double.parseDouble(s(o, key));
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static String s(String value) {
        return value == null ? "" : value.trim();
    }

    /** A JSON object from key, value pairs; a String value becomes a JSON string. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof String ? new com.google.gson.JsonPrimitive((String) kv[i + 1]) : (JsonElement) kv[i + 1]);
        }
        return o;
    }

    /** The two points pages, written from the restaurant's loyalty percentages. */
    String page(String name) {
        String body = "how-to-earn".equals(name)
                ? "<h1>How to earn points</h1><p>Every order earns points: " + s(mRestaurant, "loyaltyPercentageForCOD")
                + "% of the amount paid in cash, " + s(mRestaurant, "loyaltyPercentageForOnline") + "% of the amount paid online."
                + " Points are kept per branch; a cancelled order takes its points back.</p>"
                : "<h1>How to redeem points</h1><p>One point is worth one unit of the branch's currency. In the cart, switch on"
                + " \"Redeem loyalty points\": your points are taken off the bill, up to its total.</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(mRestaurant, "name") + "</title></head><body>" + body + "</body></html>";
    }
}
