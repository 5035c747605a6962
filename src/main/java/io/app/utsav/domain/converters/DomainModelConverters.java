/*
 * Turns the network response models of the data layer into matching domain model objects, with one
 * overloaded static convert method per source type, so a caller passes in a parsed response and
 * gets back a newly built domain tree. Wrapper responses such as Menu or CartDetails build their
 * outer object and set its data through a private convert. That convert then walks nested objects
 * and lists through more convert and convert...List helpers, and Java chooses each overload from
 * the static type that the getter returns. The class has no fields, so calls share no state and
 * can be made in any order. Null handling differs from helper to helper: some return null for null
 * input, while others dereference their argument and throw NullPointerException.
 */
package io.app.utsav.domain.converters;

import io.app.utsav.data.network.models.AccessDetails;
import io.app.utsav.data.network.models.AccessSection;
import io.app.utsav.data.network.models.BranchArray;
import io.app.utsav.data.network.models.CommonResponse;
import io.app.utsav.data.network.models.CustomisationArray;
import io.app.utsav.data.network.models.CustomisationItemArray;
import io.app.utsav.data.network.models.DeliveryArray;
import io.app.utsav.data.network.models.IconDictionary;
import io.app.utsav.data.network.models.Images;
import io.app.utsav.data.network.models.MenuHeaderDictionary;
import io.app.utsav.data.network.models.MenuItemDictionary;
import io.app.utsav.data.network.models.NotificationArray;
import io.app.utsav.data.network.models.OfferArray;
import io.app.utsav.data.network.models.OrderArray;
import io.app.utsav.data.network.models.OrderItemArray;
import io.app.utsav.data.network.models.SectionArray;
import io.app.utsav.data.network.models.UserAddress;
import io.app.utsav.domain.models.ActiveOrders;
import io.app.utsav.domain.models.ActiveOrdersData;
import io.app.utsav.domain.models.AddressDetails;
import io.app.utsav.domain.models.AddressDetailsData;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.models.BranchData;
import io.app.utsav.domain.models.BranchDictionary;
import io.app.utsav.domain.models.CancelOrderResult;
import io.app.utsav.domain.models.CartDetails;
import io.app.utsav.domain.models.CartDetailsData;
import io.app.utsav.domain.models.CouponCode;
import io.app.utsav.domain.models.CoverImage;
import io.app.utsav.domain.models.Customisations;
import io.app.utsav.domain.models.CustomisationsData;
import io.app.utsav.domain.models.CustomisationsDictionary;
import io.app.utsav.domain.models.ImageDetails;
import io.app.utsav.domain.models.InstaMojoResponse;
import io.app.utsav.domain.models.InstaMojoResponseData;
import io.app.utsav.domain.models.LoginUserDetail;
import io.app.utsav.domain.models.LoginUserDetailData;
import io.app.utsav.domain.models.LogoImage;
import io.app.utsav.domain.models.LoyaltyPoint;
import io.app.utsav.domain.models.LoyaltyPointData;
import io.app.utsav.domain.models.Menu;
import io.app.utsav.domain.models.MenuData;
import io.app.utsav.domain.models.NextStatusOneDictionary;
import io.app.utsav.domain.models.NextStatusTwoDictionary;
import io.app.utsav.domain.models.Notification;
import io.app.utsav.domain.models.NotificationData;
import io.app.utsav.domain.models.Offer;
import io.app.utsav.domain.models.OfferData;
import io.app.utsav.domain.models.OrderItem;
import io.app.utsav.domain.models.Payment;
import io.app.utsav.domain.models.PaymentGateway;
import io.app.utsav.domain.models.PaymentResult;
import io.app.utsav.domain.models.Price;
import io.app.utsav.domain.models.PriceData;
import io.app.utsav.domain.models.RestaurantDictionary;
import io.app.utsav.domain.models.RestaurantStatus;
import io.app.utsav.domain.models.RestaurantStatusData;
import io.app.utsav.domain.models.SkipUser;
import io.app.utsav.domain.models.SkipUserData;
import io.app.utsav.domain.models.SkipUserDictionary;
import io.app.utsav.domain.models.Status;
import io.app.utsav.domain.models.UserArray;
import io.app.utsav.domain.models.Zone;
import io.app.utsav.domain.models.ZoneArray;
import io.app.utsav.domain.models.ZoneData;

import java.util.ArrayList;

/**
 * Abstract with only static members, so callers use it through its static methods and never need
 * an instance. The imported network types share simple names with the domain types. In this file a
 * bare name such as UserAddress or MenuItemDictionary means the network model, and the domain one
 * is written with its full package. ZoneArray is the reverse: the bare name is the domain type.
 */
public abstract class DomainModelConverters {

    /**
     * convert RestaurantDictionary from data module to domain module
     *
     * @param res belongs to data module network models object
     * @return object of type RestaurantDictionary in domain models
     */
    public static RestaurantDictionary convert(io.app.utsav.data.network.models.RestaurantDictionary res) {
        // Copies the branding and loyalty scalars as received, then hands nested parts to other
        // overloads. A null branch list stays null. Cover and logo images must be non-null,
        // because their converters read from res without a check.
        RestaurantDictionary ret = new RestaurantDictionary();

        ret.setPrimaryColorHexCode(res.getPrimaryColorHexCode());
        ret.setName(res.getName());
        ret.setSecondaryColorHexCode(res.getSecondaryColorHexCode());
        ret.setLoyaltyPercentageForCOD(res.getLoyaltyPercentageForCOD());
        ret.setId(res.getId());
        ret.setLoyaltyPercentageForOnline(res.getLoyaltyPercentageForOnline());
        ret.setBranchArray(convertBranchArrayList(res.getBranchArray()));
        ret.setCoverImage(convert(res.getCoverImage()));
        ret.setLogoImage(convert(res.getLogoImage()));

        return ret;
    }

    /**
     * convert BranchData from data module to domain module
     *
     * @param res belongs to data module network models object
     * @return object of type BranchData in domain models
     */
    public static BranchData convert(io.app.utsav.data.network.models.BranchData res) {
        // Only the restaurant dictionary is carried over. The call recurses into the
        // RestaurantDictionary overload above, which reads res directly, so a null dictionary
        // throws there.
        BranchData data = new BranchData();

        data.setRestaurantDictionary(convert(res.getRestaurantDictionary()));

        return data;
    }

    /**
     * convert Branch from data module to domain module
     *
     * @param res belongs to data module network models object
     * @return object of type Branch in domain models
     */
    public static Branch convert(io.app.utsav.data.network.models.Branch res) {
        // Chain for a single branch response: Branch, then BranchData, then RestaurantDictionary,
        // then the branch list. Each level is built by its own overload. A null getData() fails
        // inside the BranchData overload.
        Branch ret = new Branch();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * convert SkipUserDictionary from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type SkipUserDictionary in domain models
     */
    public static SkipUserDictionary convert(io.app.utsav.data.network.models.SkipUserDictionary res) {
        // The address list goes through convertUserAddressList, so a missing list stays null
        // rather than becoming an empty list.
        SkipUserDictionary ret = new SkipUserDictionary();

        ret.setId(res.getId());
        ret.setLocality(res.getLocality());
        ret.setName(res.getName());
        ret.setPhoneNumber(res.getPhoneNumber());
        ret.setUserAddressArray(convertUserAddressList(res.getUserAddressArray()));

        return ret;
    }

    /**
     * Null-tolerant list mapping: null gives null, an empty list gives a new empty list, and each
     * element is converted in order, so index i of the result matches index i of res. A null
     * element becomes a null entry, because the element converter returns null for it. The
     * skip-user, order-user and login paths all use this helper, so a change here affects all
     * three.
     */
    private static ArrayList<io.app.utsav.domain.models.UserAddress> convertUserAddressList(ArrayList<UserAddress> res){
        ArrayList<io.app.utsav.domain.models.UserAddress> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for (UserAddress userAddress: res) {
                list.add(convert(userAddress));
            }
        }
        return list;
    }

    /**
     * Returns null for a null address instead of throwing, which lets null list entries pass
     * through. The zone uses the ZoneArray overload, which is also null-tolerant, so an address
     * without a zone keeps a null zone.
     */
    private static io.app.utsav.domain.models.UserAddress convert(UserAddress res) {
        io.app.utsav.domain.models.UserAddress address = null;

        if (res != null) {
            address = new io.app.utsav.domain.models.UserAddress();

            address.setZone(convert(res.getZone()));
            address.setZoneName(res.getZoneName());
            address.setLocality(res.getLocality());
            address.setId(res.getId());
            address.setAddress(res.getAddress());
            address.setMinimumOrder(res.getMinimumOrder());
            address.setInstruction(res.getInstruction());
            address.setLongitude(res.getLongitude());
            address.setLatitude(res.getLatitude());
            address.setTag(res.getTag());
            address.setDeliveryTime(res.getDeliveryTime());
            address.setDeliveryCharge(res.getDeliveryCharge());
            address.setChecked(res.isChecked());
        }

        return address;
    }

    /**
     * convert RestaurantStatus from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type RestaurantStatus in domain models
     */
    public static RestaurantStatus convert(io.app.utsav.data.network.models.RestaurantStatus res) {
        // getData() must be non-null, because the private overload below reads from it directly.
        RestaurantStatus ret = new RestaurantStatus();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Copies only the open flag and the opening timing as given. Neither value is checked or
     * interpreted here.
     */
    private static RestaurantStatusData convert(io.app.utsav.data.network.models.RestaurantStatusData res) {
        RestaurantStatusData ret = new RestaurantStatusData();

        ret.setIsOpen(res.getIsOpen());
        ret.setOpenTiming(res.getOpenTiming());

        return ret;
    }

    /**
     * convert CartDetails from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type CartDetails in domain models
     */
    public static CartDetails convert(io.app.utsav.data.network.models.CartDetails res) {
        // Wrapper level for cart details. The data object must be present, since the private
        // overload dereferences it.
        CartDetails ret = new CartDetails();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Every price figure is copied unchanged. Total, subtotal, tax, discount, delivery charge and
     * loyalty values are not recomputed or checked against each other, so the domain object holds
     * exactly what the response carried. The item list uses the same menu item converter that menu
     * sections use.
     */
    private static CartDetailsData convert(io.app.utsav.data.network.models.CartDetailsData res) {
        CartDetailsData ret = new CartDetailsData();

        ret.setOrderID(res.getOrderID());
        ret.setTotalPrice(res.getTotalPrice());
        ret.setTax(res.getTax());
        ret.setDeliveryCharge(res.getDeliveryCharge());
        ret.setUsedLoyaltyPoints(res.getUsedLoyaltyPoints());
        ret.setSubTotal(res.getSubTotal());
        ret.setDiscount(res.getDiscount());
        ret.setLoyaltyPointsLeft(res.getLoyaltyPointsLeft());
        ret.setFinalPrice(res.getFinalPrice());
        ret.setOnlinePaymentCharge(res.getOnlinePaymentCharge());
        ret.setDiscountType(res.getDiscountType());
        ret.setUserOldLoyaltyPoints(res.getUserOldLoyaltyPoints());
        ret.setPointApplied(res.isPointApplied());
        ret.setItemDictionaryArray(convertMenuItemDictionaryList(res.getItemDictionaryArray()));
        ret.setTaxApplied(res.getTaxApplied());

        return ret;
    }

    /**
     * Null gives null; otherwise each item is converted in order. The element converter has no
     * null check, so a null element throws NullPointerException. Cart details and menu sections
     * both call this helper.
     */
    private static ArrayList<io.app.utsav.domain.models.MenuItemDictionary> convertMenuItemDictionaryList(ArrayList<MenuItemDictionary> res) {
        ArrayList<io.app.utsav.domain.models.MenuItemDictionary> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for(MenuItemDictionary dict: res) {
                list.add(convert(dict));
            }
        }
        return list;
    }

    /**
     * Builds a domain menu item field by field. It keeps the quantity exactly as received and also
     * derives a numeric qty from it.
     */
    private static io.app.utsav.domain.models.MenuItemDictionary convert(MenuItemDictionary res) {
        io.app.utsav.domain.models.MenuItemDictionary ret = new io.app.utsav.domain.models.MenuItemDictionary();

        ret.setVegStatus(res.getVegStatus());
        ret.setRestaurantName(res.getRestaurantName());
        ret.setMenuSection(res.getMenuSection());
        ret.setName(res.getName());
        ret.setBasePrice(res.getBasePrice());
        ret.setId(res.getId());
        ret.setIsActive(res.getIsActive());
        ret.setDescription(res.getDescription());
        ret.setQuantity(res.getQuantity());
        // qty is parsed only when quantity has text. For example, "2" gives qty 2, while null or
        // "" skips the call and leaves qty at the domain model's initial value. Content that is
        // not a plain integer, such as "2.0" or " 2", makes Integer.parseInt throw
        // NumberFormatException, which stops the whole conversion.
        if (res.getQuantity() != null && res.getQuantity().length() > 0) {
            ret.setQty(Integer.parseInt(res.getQuantity()));
        }
        ret.setCustomisationItemCSV(res.getCustomisationItemCSV());
        ret.setCustomisationText(res.getCustomisationText());
        ret.setImage(res.getImage());
        ret.setHasImage(res.getHasImage());
        ret.setOriginalPrice(res.getOriginalPrice());
        ret.setIsCustomise(res.getIsCustomise());
        ret.setHasDiscount(res.getHasDiscount());
        ret.setMrp(res.getMrp());
        ret.setCust(res.getCust());
        // Both customisation lists use the same null-tolerant list converter, so either one may be
        // null on its own.
        ret.setSelectionDictionary(convertCustomisationArrayList(res.getSelectionDictionary()));
        ret.setSelectedCustomisationArray(convertCustomisationArrayList(res.getSelectedCustomisationArray()));

        return ret;
    }

    /**
     * Null-tolerant: null in gives null out, and elements keep their order.
     * CustomisationsDictionary uses it as well, so cart items, menu items and customisation
     * responses share this mapping.
     */
    private static ArrayList<io.app.utsav.domain.models.CustomisationArray> convertCustomisationArrayList(ArrayList<CustomisationArray> res) {
        ArrayList<io.app.utsav.domain.models.CustomisationArray> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for(CustomisationArray custData: res) {
                list.add(convert(custData));
            }
        }
        return list;
    }

    /**
     * maxSelect, isBase, isCheckBox and affectsBasePrice are copied as data only; nothing here
     * enforces them. The item array and the selected item array each go through the null-tolerant
     * item list converter, and no link between them is checked.
     */
    private static io.app.utsav.domain.models.CustomisationArray convert(CustomisationArray res) {
        io.app.utsav.domain.models.CustomisationArray ret = new io.app.utsav.domain.models.CustomisationArray();

        ret.setAffectsBasePrice(res.getAffectsBasePrice());
        ret.setTitle(res.getTitle());
        ret.setMaxSelect(res.getMaxSelect());
        ret.setIsBase(res.getIsBase());
        ret.setIsCheckBox(res.getIsCheckBox());
        ret.setId(res.getId());
        ret.setParentCustomisationItemID(res.getParentCustomisationItemID());
        ret.setAdditionalInfo(res.getAdditionalInfo());
        ret.setItemTotalPrice(res.getItemTotalPrice());
        ret.setItemArray(convertCustomisationItemArrayList(res.getItemArray()));
        ret.setSelectedItemArray(convertCustomisationItemArrayList(res.getSelectedItemArray()));

        return ret;
    }

    /**
     * Null-tolerant item list mapping in source order. A null element throws, because the element
     * converter reads res directly.
     */
    private static ArrayList<io.app.utsav.domain.models.CustomisationItemArray> convertCustomisationItemArrayList(ArrayList<CustomisationItemArray> res) {
        ArrayList<io.app.utsav.domain.models.CustomisationItemArray> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for(CustomisationItemArray customization: res) {
                list.add(convert(customization));
            }
        }
        return list;
    }

    /**
     * isSelected and isChecked are copied as two separate fields, and no relation between them is
     * set here.
     */
    private static io.app.utsav.domain.models.CustomisationItemArray convert(CustomisationItemArray res) {
        io.app.utsav.domain.models.CustomisationItemArray ret = new io.app.utsav.domain.models.CustomisationItemArray();

        ret.setIsSelected(res.getIsSelected());
        ret.setPrice(res.getPrice());
        ret.setId(res.getId());
        ret.setTitle(res.getTitle());
        ret.setChecked(res.isChecked());

        return ret;
    }

    /**
     * Public, so callers can convert a bare branch list without a wrapper. Null gives null, and
     * each branch keeps its position.
     */
    public static ArrayList<io.app.utsav.domain.models.BranchArray> convertBranchArrayList(ArrayList<BranchArray> res){
        ArrayList<io.app.utsav.domain.models.BranchArray> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for (BranchArray singleBranch : res){
                list.add(convert(singleBranch));
            }
        }
        return list;
    }

    /**
     * The images list and delivery list may be null and then stay null. The payment gateway must
     * be present, because its converter dereferences res.
     */
    private static io.app.utsav.domain.models.BranchArray convert(BranchArray res) {
        io.app.utsav.domain.models.BranchArray ret = new io.app.utsav.domain.models.BranchArray();

        ret.setDeliveryCharge(res.getDeliveryCharge());
        ret.setDescription(res.getDescription());
        ret.setPhoneNumber(res.getPhoneNumber());
        ret.setLocation(res.getLocation());
        ret.setLatitude(res.getLatitude());
        ret.setDeliveryKM(res.getDeliveryKM());
        ret.setDeliveryCap(res.getDeliveryCap());
        ret.setId(res.getId());
        ret.setLongitude(res.getLongitude());
        ret.setCurrency(res.getCurrency());
        ret.setTagLine(res.getTagLine());
        ret.setTag(res.getTag());
        ret.setTagColor(res.getTagColor());
        ret.setMaximumDiscountAmount(res.getMaximumDiscountAmount());
        ret.setDiscountForPayAtRestaurant(res.getDiscountForPayAtRestaurant());
        ret.setAddress(res.getAddress());
        ret.setTiming(res.getTiming());
        ret.setImages(convertImageArrayList(res.getImages()));
        ret.setDeliveryArray(convertDeliveryArrayList(res.getDeliveryArray()));
        ret.setPaymentGateway(convert(res.getPaymentGateway()));

        return ret;
    }

    /**
     * No null check. Both branch conversion and payment conversion use this method, so both need a
     * non-null gateway in the source.
     */
    private static PaymentGateway convert(io.app.utsav.data.network.models.PaymentGateway res) {
        PaymentGateway ret = new PaymentGateway();

        ret.setCountry(res.getCountry());
        ret.setId(res.getId());
        ret.setName(res.getName());

        return ret;
    }

    /**
     * Null-tolerant delivery list mapping that keeps source order.
     */
    private static ArrayList<io.app.utsav.domain.models.DeliveryArray> convertDeliveryArrayList(ArrayList<DeliveryArray> res) {
        ArrayList<io.app.utsav.domain.models.DeliveryArray> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for(DeliveryArray delivery : res) {
                list.add(convert(delivery));
            }
        }
        return list;
    }

    /**
     * The zone goes through the null-tolerant ZoneArray converter, so a delivery entry without a
     * zone keeps a null zone. The minimum order, charge and time are copied unchanged.
     */
    private static io.app.utsav.domain.models.DeliveryArray convert(DeliveryArray res) {
        io.app.utsav.domain.models.DeliveryArray ret = new io.app.utsav.domain.models.DeliveryArray();

        ret.setMinimumOrder(res.getMinimumOrder());
        ret.setDeliveryCharge(res.getDeliveryCharge());
        ret.setId(res.getId());
        ret.setDeliveryTime(res.getDeliveryTime());
        ret.setZone(convert(res.getZone()));

        return ret;
    }

    /**
     * Returns null for null input. It is used for the zone inside an address, the zone inside a
     * delivery entry, and each element of the zone list response. Coordinates and timestamps are
     * copied as given.
     */
    private static ZoneArray convert(io.app.utsav.data.network.models.ZoneArray res){
        ZoneArray ret = null;

        if (res != null) {
            ret = new ZoneArray();
            ret.setName(res.getName());
            ret.setLongitude(res.getLongitude());
            ret.setCityID(res.getCityID());
            ret.setUpdatedAt(res.getUpdatedAt());
            ret.setLatitude(res.getLatitude());
            ret.setId(res.getId());
            ret.setCreatedAt(res.getCreatedAt());
        }

        return ret;
    }

    /**
     * Null-tolerant image list mapping in source order.
     */
    private static ArrayList<io.app.utsav.domain.models.Images> convertImageArrayList(ArrayList<Images> res) {
        ArrayList<io.app.utsav.domain.models.Images> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for(Images image :res) {
                list.add(convert(image));
            }
        }
        return list;
    }

    /**
     * Each Images entry wraps one ImageDetails. getImage must be non-null, because that converter
     * reads it directly.
     */
    private static io.app.utsav.domain.models.Images convert(Images res) {
        io.app.utsav.domain.models.Images ret = new io.app.utsav.domain.models.Images();

        ret.setImage(convert(res.getImage()));

        return ret;
    }

    /**
     * Copies the id and both URLs without checking them.
     */
    private static ImageDetails convert(io.app.utsav.data.network.models.ImageDetails res) {
        ImageDetails ret = new ImageDetails();

        ret.setId(res.getId());
        ret.setOriginalImageURL(res.getOriginalImageURL());
        ret.setThumbnailURL(res.getThumbnailURL());

        return ret;
    }

    /**
     * convert CoverImage from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type CoverImage in domain models
     */
    public static CoverImage convert(io.app.utsav.data.network.models.CoverImage res) {
        // Same three fields as ImageDetails and LogoImage, but into a separate domain type, so
        // each needs its own overload. res must be non-null.
        CoverImage ret = new CoverImage();

        ret.setId(res.getId());
        ret.setOriginalImageURL(res.getOriginalImageURL());
        ret.setThumbnailURL(res.getThumbnailURL());

        return ret;
    }

    /**
     * convert LogoImage from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type LogoImage in domain models
     */
    public static LogoImage convert(io.app.utsav.data.network.models.LogoImage res) {
        // Mirrors the CoverImage mapping for the logo type. RestaurantDictionary conversion
        // reaches this overload through getLogoImage.
        LogoImage ret = new LogoImage();

        ret.setId(res.getId());
        ret.setOriginalImageURL(res.getOriginalImageURL());
        ret.setThumbnailURL(res.getThumbnailURL());

        return ret;
    }

    /**
     * convert SkipUser from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type SkipUser in domain models
     */
    public static SkipUser convert(io.app.utsav.data.network.models.SkipUser res) {
        // Chain SkipUser, then SkipUserData, then SkipUserDictionary. Each level reads its input
        // without a null check.
        SkipUser ret = new SkipUser();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Calls the SkipUserDictionary overload. That overload tolerates a null address list, but the
     * dictionary itself must be non-null.
     */
    private static SkipUserData convert(io.app.utsav.data.network.models.SkipUserData res) {
        SkipUserData ret = new SkipUserData();

        ret.setUserDictionary(convert(res.getUserDictionary()));

        return ret;
    }

    /**
     * convert ActiveOrders from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type ActiveOrders in domain models
     */
    public static ActiveOrders convert(io.app.utsav.data.network.models.ActiveOrders res) {
        // Wrapper level for active orders. The data object must be present.
        ActiveOrders ret = new ActiveOrders();
        ret.setData(convert(res.getData()));
        return ret;
    }

    /**
     * A null order list stays null here, because it uses a null-tolerant helper.
     */
    private static ActiveOrdersData convert(io.app.utsav.data.network.models.ActiveOrdersData res) {
        ActiveOrdersData ret = new ActiveOrdersData();
        ret.setOrderArray(convertOrderArrayList(res.getOrderArray()));
        return ret;
    }

    /**
     * Null-tolerant order list mapping that keeps order positions. A null element throws in the
     * OrderArray converter.
     */
    private static ArrayList<io.app.utsav.domain.models.OrderArray> convertOrderArrayList(ArrayList<OrderArray> res) {
        ArrayList<io.app.utsav.domain.models.OrderArray> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for(OrderArray order: res) {
                list.add(convert(order));
            }
        }
        return list;
    }

    /**
     * The largest mapping: order totals, loyalty figures and flags are copied unchanged, while
     * nested parts follow different null rules. userAddress, payment and branch may be null and
     * then stay null. status, user, both next-status dictionaries and the order item list are read
     * without checks, so each must be non-null.
     */
    private static io.app.utsav.domain.models.OrderArray convert(OrderArray res) {
        io.app.utsav.domain.models.OrderArray ret = new io.app.utsav.domain.models.OrderArray();

        ret.setStatus(convert(res.getStatus()));
        ret.setInstruction(res.getInstruction());
        ret.setTotalPrice(res.getTotalPrice());
        ret.setUpdatedAt(res.getUpdatedAt());
        ret.setType(res.getType());
        ret.setId(res.getId());
        ret.setSubTotal(res.getSubTotal());
        ret.setDeliveryCharge(res.getDeliveryCharge());
        ret.setTax(res.getTax());
        ret.setIsLoyaltyPointsUsed(res.getIsLoyaltyPointsUsed());
        ret.setCreatedAt(res.getCreatedAt());
        ret.setOrderID(res.getOrderID());
        ret.setPaymentType(res.getPaymentType());
        ret.setDiscount(res.getDiscount());
        ret.setReasonForStatus(res.getReasonForStatus());
        // The coupon code is copied as received here. OfferArray instead converts a CouponCode
        // object.
        ret.setCouponCode(res.getCouponCode());
        ret.setLoyaltyPointsUsed(res.getLoyaltyPointsUsed());
        ret.setOnlinePaymentCharge(res.getOnlinePaymentCharge());
        ret.setLoyaltyPointsEarned(res.getLoyaltyPointsEarned());
        ret.setDeliveryTime(res.getDeliveryTime());
        ret.setUser(convert(res.getUser()));
        ret.setUserAddress(convert(res.getUserAddress()));
        ret.setOrderItemArray(convertOrderItemArrayList(res.getOrderItemArray()));
        ret.setPayment(convert(res.getPayment()));
        ret.setBranch(convert(res.getBranch()));
        // The two next-status dictionaries have identical fields but are distinct types, so each
        // gets its own overload.
        ret.setNextStatusTwoDictionary(convert(res.getNextStatusTwoDictionary()));
        ret.setNextStatusOneDictionary(convert(res.getNextStatusOneDictionary()));
        ret.setTaxApplied(res.getTaxApplied());

        return ret;
    }

    /**
     * Field-by-field copy with no null check. It matches the NextStatusTwoDictionary mapping
     * below.
     */
    private static NextStatusOneDictionary convert(io.app.utsav.data.network.models.NextStatusOneDictionary res) {
        NextStatusOneDictionary ret = new NextStatusOneDictionary();

        ret.setShowUserBit(res.getShowUserBit());
        ret.setLabelColor(res.getLabelColor());
        ret.setOrderStatus(res.getOrderStatus());
        ret.setBackGroundColor(res.getBackGroundColor());
        ret.setTitle(res.getTitle());
        ret.setDisplayOrderStatus(res.getDisplayOrderStatus());
        ret.setShowStatusImageBit(res.getShowStatusImageBit());
        ret.setId(res.getId());
        ret.setDescription(res.getDescription());

        return ret;
    }

    /**
     * Same fields as the NextStatusOneDictionary overload, copied into the second type. res must
     * be non-null.
     */
    private static NextStatusTwoDictionary convert(io.app.utsav.data.network.models.NextStatusTwoDictionary res) {
        NextStatusTwoDictionary ret = new NextStatusTwoDictionary();

        ret.setShowUserBit(res.getShowUserBit());
        ret.setLabelColor(res.getLabelColor());
        ret.setOrderStatus(res.getOrderStatus());
        ret.setBackGroundColor(res.getBackGroundColor());
        ret.setTitle(res.getTitle());
        ret.setDisplayOrderStatus(res.getDisplayOrderStatus());
        ret.setShowStatusImageBit(res.getShowStatusImageBit());
        ret.setId(res.getId());
        ret.setDescription(res.getDescription());

        return ret;
    }

    /**
     * Null-tolerant, and smaller than the BranchArray mapping: no images, delivery list or payment
     * gateway are carried. It also includes the restaurant name and updatedAt, which BranchArray
     * does not.
     */
    private static BranchDictionary convert(io.app.utsav.data.network.models.BranchDictionary res) {
        BranchDictionary ret = null;

        if (res != null) {
            ret = new BranchDictionary();

            ret.setRestaurantName(res.getRestaurantName());
            ret.setDeliveryCharge(res.getDeliveryCharge());
            ret.setPhoneNumber(res.getPhoneNumber());
            ret.setDeliveryKM(res.getDeliveryKM());
            ret.setUpdatedAt(res.getUpdatedAt());
            ret.setLatitude(res.getLatitude());
            ret.setDeliveryCap(res.getDeliveryCap());
            ret.setId(res.getId());
            ret.setLongitude(res.getLongitude());
            ret.setCurrency(res.getCurrency());
            ret.setLocation(res.getLocation());
        }

        return ret;
    }

    /**
     * Null-tolerant only at the payment level. Once a payment exists, its gateway must be
     * non-null, because the gateway converter reads it directly.
     */
    private static Payment convert(io.app.utsav.data.network.models.Payment res) {
        Payment ret = null;

        if (res != null) {
            ret = new Payment();

            ret.setStatus(res.getStatus());
            ret.setId(res.getId());
            ret.setPaymentGateway(convert(res.getPaymentGateway()));
        }

        return ret;
    }

    /**
     * Copies the display fields of the current order status. The icon list uses a converter
     * without a null guard, so a status must include an icon array, even if it is empty.
     */
    private static Status convert(io.app.utsav.data.network.models.Status res) {
        Status ret = new Status();

        ret.setLabelColor(res.getLabelColor());
        ret.setId(res.getId());
        ret.setBackGroundColor(res.getBackGroundColor());
        ret.setOrderStatus(res.getOrderStatus());
        ret.setDescription(res.getDescription());
        ret.setTitle(res.getTitle());
        ret.setShowStatusImageBit(res.getShowStatusImageBit());
        ret.setDisplayOrderStatus(res.getDisplayOrderStatus());
        ret.setShowUserBit(res.getShowUserBit());
        ret.setIconArray(convertIconDictionaryArrayList(res.getIconArray()));

        return ret;
    }

    /**
     * Unlike the null-tolerant list helpers, this one always allocates a list and iterates res
     * directly. An empty list gives an empty result, and null throws NullPointerException.
     */
    private static ArrayList<io.app.utsav.domain.models.IconDictionary> convertIconDictionaryArrayList(ArrayList<IconDictionary> res) {
        ArrayList<io.app.utsav.domain.models.IconDictionary> ret = new ArrayList<>();
        for (IconDictionary icon: res) {
            ret.add(convert(icon));
        }
        return ret;
    }

    /**
     * Copies icon name, color, label and the cancel flag as received.
     */
    private static io.app.utsav.domain.models.IconDictionary convert(IconDictionary res) {
        io.app.utsav.domain.models.IconDictionary ret = new io.app.utsav.domain.models.IconDictionary();

        ret.setIconColor(res.getIconColor());
        ret.setIconName(res.getIconName());
        ret.setLabel(res.getLabel());
        ret.setIsCancel(res.getIsCancel());

        return ret;
    }

    /**
     * Has no null guard: an empty list gives an empty result and null throws. Each line item keeps
     * its position.
     */
    private static ArrayList<io.app.utsav.domain.models.OrderItemArray> convertOrderItemArrayList(ArrayList<OrderItemArray> res) {
        ArrayList<io.app.utsav.domain.models.OrderItemArray> ret = new ArrayList<>();
        for (OrderItemArray orderItem : res) {
            ret.add(convert(orderItem));
        }
        return ret;
    }

    /**
     * Line total and quantity are copied, not recomputed from the item price. The nested item must
     * be non-null.
     */
    private static io.app.utsav.domain.models.OrderItemArray convert(OrderItemArray res) {
        io.app.utsav.domain.models.OrderItemArray ret = new io.app.utsav.domain.models.OrderItemArray();

        ret.setTotalPrice(res.getTotalPrice());
        ret.setQuantity(res.getQuantity());
        ret.setCustomisationText(res.getCustomisationText());
        ret.setItem(convert(res.getItem()));

        return ret;
    }

    /**
     * Smaller than the menu item mapping: no quantity parsing, customisation lists or image
     * fields. Only descriptive fields and the base price are copied.
     */
    private static OrderItem convert(io.app.utsav.data.network.models.OrderItem res) {
        OrderItem ret = new OrderItem();

        ret.setVegStatus(res.getVegStatus());
        ret.setRestaurantName(res.getRestaurantName());
        ret.setMenuSection(res.getMenuSection());
        ret.setName(res.getName());
        ret.setBasePrice(res.getBasePrice());
        ret.setId(res.getId());
        ret.setIsActive(res.getIsActive());
        ret.setDescription(res.getDescription());
        ret.setCustomisationText(res.getCustomisationText());

        return ret;
    }

    /**
     * The order's user. The address list goes through the null-tolerant helper, so a user without
     * addresses keeps null.
     */
    private static UserArray convert(io.app.utsav.data.network.models.UserArray res) {
        UserArray ret = new UserArray();

        ret.setNumberOfOrder(res.getNumberOfOrder());
        ret.setPhoneNumber(res.getPhoneNumber());
        ret.setId(res.getId());
        ret.setName(res.getName());
        ret.setLocality(res.getLocality());
        ret.setLongitude(res.getLongitude());
        ret.setLatitude(res.getLatitude());
        ret.setAddressArray(convertUserAddressList(res.getAddressArray()));

        return ret;
    }

    private static ArrayList<io.app.utsav.domain.models.UserAddress> convert(ArrayList<UserAddress> res) {
        ArrayList<io.app.utsav.domain.models.UserAddress> ret = new ArrayList<>();
        for (UserAddress addr: res) {
            ret.add(convert(addr));
        }
        return ret;
    }

    /**
     * convert Offer from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type Offer in domain models
     */
    public static Offer convert(io.app.utsav.data.network.models.Offer res) {
        // Wrapper level for offers. The data object must be present.
        Offer ret = new Offer();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * The offer list goes through a converter without a null guard, so it must be non-null.
     */
    private static OfferData convert(io.app.utsav.data.network.models.OfferData res) {
        OfferData ret = new OfferData();

        ret.setOfferArray(convertOfferArrayList(res.getOfferArray()));

        return ret;
    }

    /**
     * Always returns a new list. Null input throws, and elements keep their order.
     */
    private static ArrayList<io.app.utsav.domain.models.OfferArray> convertOfferArrayList(ArrayList<OfferArray> res) {
        ArrayList<io.app.utsav.domain.models.OfferArray> ret = new ArrayList<>();
        for(OfferArray offer: res) {
            ret.add(convert(offer));
        }
        return ret;
    }

    /**
     * The coupon is converted as a nested object and must be non-null, because its converter reads
     * res directly.
     */
    private static io.app.utsav.domain.models.OfferArray convert(OfferArray res) {
        io.app.utsav.domain.models.OfferArray ret = new io.app.utsav.domain.models.OfferArray();

        ret.setOfferTitle(res.getOfferTitle());
        ret.setId(res.getId());
        ret.setExpiryDate(res.getExpiryDate());
        ret.setTag(res.getTag());
        ret.setOfferDescription(res.getOfferDescription());
        ret.setCreatedAt(res.getCreatedAt());
        ret.setCouponCode(convert(res.getCouponCode()));

        return ret;
    }

    /**
     * Discount amount, discount percent and discount type are all copied. No choice between amount
     * and percent is made here, and usage counts are not checked against the maximum.
     */
    private static CouponCode convert(io.app.utsav.data.network.models.CouponCode res) {
        CouponCode ret = new CouponCode();

        ret.setUsageCount(res.getUsageCount());
        ret.setExpiryDate(res.getExpiryDate());
        ret.setMaximumUsage(res.getMaximumUsage());
        ret.setDiscountAmount(res.getDiscountAmount());
        ret.setMinimumAmount(res.getMinimumAmount());
        ret.setCouponCode(res.getCouponCode());
        ret.setDiscountPercent(res.getDiscountPercent());
        ret.setId(res.getId());
        ret.setDiscountType(res.getDiscountType());

        return ret;
    }

    /**
     * convert LoyaltyPoint from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type LoyaltyPoint in domain models
     */
    public static LoyaltyPoint convert(io.app.utsav.data.network.models.LoyaltyPoint res) {
        // Wrapper level for loyalty points. The data object must be present.
        LoyaltyPoint ret = new LoyaltyPoint();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Copies the point balance and both link URLs as given.
     */
    private static LoyaltyPointData convert(io.app.utsav.data.network.models.LoyaltyPointData res) {
        LoyaltyPointData ret = new LoyaltyPointData();

        ret.setLoyaltyPoints(res.getLoyaltyPoints());
        ret.setHowToEarnURL(res.getHowToEarnURL());
        ret.setHowToRedeemURL(res.getHowToRedeemURL());

        return ret;
    }

    /**
     * convert Menu from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type Menu in domain models
     */
    public static Menu convert(io.app.utsav.data.network.models.Menu res) {
        // Wrapper level for the menu. The data object must be present.
        Menu ret = new Menu();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * The header list goes through a converter without a null guard, so a menu response must carry
     * one, even if it is empty.
     */
    private static MenuData convert(io.app.utsav.data.network.models.MenuData res) {
        MenuData ret = new MenuData();

        ret.setBranchIsOpen(res.getBranchIsOpen());
        ret.setMenuHeaderDictionary(convertMenuHeaderDictionaryList(res.getMenuHeaderDictionary()));

        return ret;
    }

    /**
     * Always allocates a list. Null throws, and headers keep their source order.
     */
    private static ArrayList<io.app.utsav.domain.models.MenuHeaderDictionary> convertMenuHeaderDictionaryList(ArrayList<MenuHeaderDictionary> res) {
        ArrayList<io.app.utsav.domain.models.MenuHeaderDictionary> ret = new ArrayList<>();
        for (MenuHeaderDictionary menuHeaderDictionary : res) {
            ret.add(convert(menuHeaderDictionary));
        }
        return ret;
    }

    /**
     * menuHeadingOrder is copied, but nothing is sorted. Headings and their sections stay in the
     * order the response lists them.
     */
    private static io.app.utsav.domain.models.MenuHeaderDictionary convert(MenuHeaderDictionary res) {
        io.app.utsav.domain.models.MenuHeaderDictionary ret = new io.app.utsav.domain.models.MenuHeaderDictionary();

        ret.setMenuHeading(res.getMenuHeading());
        ret.setMenuHeadingOrder(res.getMenuHeadingOrder());
        ret.setId(res.getId());
        ret.setSectionArray(convertSectionArrayList(res.getSectionArray()));

        return ret;
    }

    /**
     * Same pattern with no null guard: null throws, empty gives empty, and order is kept.
     * sortIndex and sectionOrderNumber are not applied.
     */
    private static ArrayList<io.app.utsav.domain.models.SectionArray> convertSectionArrayList(ArrayList<SectionArray> res) {
        ArrayList<io.app.utsav.domain.models.SectionArray> ret = new ArrayList<>();
        for (SectionArray section: res) {
            ret.add(convert(section));
        }
        return ret;
    }

    /**
     * Items use the shared null-tolerant menu item list converter, so the quantity parsing and its
     * NumberFormatException case apply here as they do in the cart.
     */
    private static io.app.utsav.domain.models.SectionArray convert(SectionArray res) {
        io.app.utsav.domain.models.SectionArray ret = new io.app.utsav.domain.models.SectionArray();

        ret.setSortIndex(res.getSortIndex());
        ret.setId(res.getId());
        ret.setSectionTitle(res.getSectionTitle());
        ret.setSectionOrderNumber(res.getSectionOrderNumber());
        ret.setItemArray(convertMenuItemDictionaryList(res.getItemArray()));

        return ret;
    }

    /**
     * convert Price from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type Price in domain models
     */
    public static Price convert(io.app.utsav.data.network.models.Price res) {
        // Wrapper level for a price response. The data object must be present.
        Price ret = new Price();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Copies price and quantity as received, with no arithmetic between them.
     */
    private static PriceData convert(io.app.utsav.data.network.models.PriceData res) {
        PriceData ret = new PriceData();

        ret.setPrice(res.getPrice());
        ret.setQuantity(res.getQuantity());

        return ret;
    }

    /**
     * convert Customisations from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type Customisations in domain models
     */
    public static Customisations convert(io.app.utsav.data.network.models.Customisations res) {
        // Wrapper level for customisations. The data object must be present.
        Customisations ret = new Customisations();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Goes one level deeper to the dictionary, which must be non-null.
     */
    private static CustomisationsData convert(io.app.utsav.data.network.models.CustomisationsData res) {
        CustomisationsData ret = new CustomisationsData();

        ret.setCustomisationDictionary(convert(res.getCustomisationDictionary()));

        return ret;
    }

    /**
     * The customisation list uses the null-tolerant list converter shared with menu items, so a
     * null list stays null.
     */
    private static CustomisationsDictionary convert(io.app.utsav.data.network.models.CustomisationsDictionary res) {
        CustomisationsDictionary ret = new CustomisationsDictionary();

        ret.setId(res.getId());
        ret.setName(res.getName());
        ret.setCustomisationArray(convertCustomisationArrayList(res.getCustomisationArray()));

        return ret;
    }

    /**
     * convert Notification from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type Notification in domain models
     */
    public static Notification convert(io.app.utsav.data.network.models.Notification res) {
        // Wrapper level for notifications. The data object must be present.
        Notification ret = new Notification();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * The notification list goes through a converter without a null guard, so it must be non-null.
     */
    private static NotificationData convert(io.app.utsav.data.network.models.NotificationData res) {
        NotificationData ret = new NotificationData();

        ret.setNotificationArray(convertNotificationArray(res.getNotificationArray()));

        return ret;
    }

    /**
     * Always allocates a list. Null throws NullPointerException, and notifications keep their
     * order.
     */
    private static ArrayList<io.app.utsav.domain.models.NotificationArray> convertNotificationArray(ArrayList<NotificationArray> res) {
        ArrayList<io.app.utsav.domain.models.NotificationArray> ret = new ArrayList<>();
        for (NotificationArray notif: res) {
            ret.add(convert(notif));
        }
        return ret;
    }

    private static io.app.utsav.domain.models.NotificationArray convert(NotificationArray res) {
        io.app.utsav.domain.models.NotificationArray ret = new io.app.utsav.domain.models.NotificationArray();

        ret.setNotificationDescription(res.getNotificationDescription());
        ret.setTag(res.getTag());
        ret.setNotificationTitle(res.getNotificationTitle());
        ret.setId(res.getId());
        ret.setCreatedAt(res.getCreatedAt());

        return ret;
    }

    /**
     * convert LoginUserDetail from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type LoginUserDetail in domain module
     */
    public static LoginUserDetail convert(io.app.utsav.data.network.models.LoginUserDetail res) {
        // The social-login flag is read from the outer response next to the data payload. The data
        // object must be present.
        LoginUserDetail ret = new LoginUserDetail();

        ret.setSocialLogin(res.isSocialLogin());
        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Access sections and user addresses both go through null-tolerant helpers, so a login
     * response without either keeps null for that field. The verification code is copied as
     * received.
     */
    private static LoginUserDetailData convert(io.app.utsav.data.network.models.LoginUserDetailData res) {
        LoginUserDetailData ret = new LoginUserDetailData();

        ret.setAccessSection(convertAccessSectionArrayList(res.getAccessSection()));
        ret.setName(res.getName());
        ret.setVerificationCode(res.getVerificationCode());
        ret.setUserID(res.getUserID());
        ret.setUserAddress(convertUserAddressList(res.getUserAddress()));

        return ret;
    }

    /**
     * Null-tolerant access section mapping in source order.
     */
    private static ArrayList<io.app.utsav.domain.models.AccessSection> convertAccessSectionArrayList(ArrayList<AccessSection> res) {
        ArrayList<io.app.utsav.domain.models.AccessSection> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for(AccessSection sec : res) {
                list.add(convert(sec));
            }
        }
        return list;
    }

    /**
     * Each branch entry carries its own list of access details. That list is null-tolerant.
     */
    private static io.app.utsav.domain.models.AccessSection convert(AccessSection res) {
        io.app.utsav.domain.models.AccessSection ret = new io.app.utsav.domain.models.AccessSection();

        ret.setAccessDetails(convertAccessDetailsArrayList(res.getAccessDetails()));
        ret.setBranchName(res.getBranchName());
        ret.setBranchID(res.getBranchID());

        return ret;
    }

    /**
     * Null-tolerant access detail mapping. A null element throws in the element converter.
     */
    private static ArrayList<io.app.utsav.domain.models.AccessDetails> convertAccessDetailsArrayList(ArrayList<AccessDetails> res) {
        ArrayList<io.app.utsav.domain.models.AccessDetails> list = null;
        if(res != null) {
            list = new ArrayList<>();
            for(AccessDetails details: res) {
                list.add(convert(details));
            }
        }
        return list;
    }

    /**
     * Copies the access name, rights and icon name without checking them.
     */
    private static io.app.utsav.domain.models.AccessDetails convert(AccessDetails res) {
        io.app.utsav.domain.models.AccessDetails ret = new io.app.utsav.domain.models.AccessDetails();

        ret.setAccessName(res.getAccessName());
        ret.setAccessRights(res.getAccessRights());
        ret.setIconName(res.getIconName());

        return ret;
    }

    /**
     * convert AddressDetails from data module to domain module
     * @param res belongs to data module network models object
     * @return object of type AddressDetails in domain models
     */
    public static AddressDetails convert(io.app.utsav.data.network.models.AddressDetails res) {
        // Wrapper level for the address-save response. The data object must be present.
        AddressDetails ret = new AddressDetails();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Copies only the address id and message returned with it.
     */
    private static AddressDetailsData convert(io.app.utsav.data.network.models.AddressDetailsData res) {
        AddressDetailsData ret = new AddressDetailsData();

        ret.setAddressID(res.getAddressID());
        ret.setMessage(res.getMessage());

        return ret;
    }

    /**
     * convert Zone from data module to domain module
     * @param res belongs to data module network model object
     * @return object of type Zone in domain models
     */
    public static Zone convert(io.app.utsav.data.network.models.Zone res) {
        // Wrapper level for the zone list. The data object must be present.
        Zone ret = new Zone();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * A null zone list stays null here.
     */
    private static ZoneData convert(io.app.utsav.data.network.models.ZoneData res) {
        ZoneData ret = new ZoneData();

        ret.setZoneArray(convertZoneArrayList(res.getZoneArray()));

        return ret;
    }

    /**
     * Null-tolerant list mapping. Each element uses the ZoneArray overload, which also tolerates
     * null, so null entries become null entries instead of throwing.
     */
    private static ArrayList<ZoneArray> convertZoneArrayList(ArrayList<io.app.utsav.data.network.models.ZoneArray> res) {
        ArrayList<ZoneArray> list = null;
        if (res != null) {
            list = new ArrayList<>();
            for (io.app.utsav.data.network.models.ZoneArray zone : res) {
                list.add(convert(zone));
            }
        }
        return list;
    }

    /**
     * Maps the generic CommonResponse status fields into a payment result.
     * convertCancelOrderResult reads the same five fields into another type and needs a different
     * name, because Java cannot overload two methods that take the same parameter type.
     */
    public static PaymentResult convert(CommonResponse res) {
        PaymentResult ret = new PaymentResult();

        ret.setStatus(res.getStatus());
        ret.setMessage(res.getMessage());
        ret.setSuccess(res.getSuccess());
        ret.setStatusCode(res.getStatusCode());
        ret.setError(res.getError());

        return ret;
    }

    /**
     * Wrapper level for the InstaMojo response. The data object must be present.
     */
    public static InstaMojoResponse convert(io.app.utsav.data.network.models.InstaMojoResponse res) {
        InstaMojoResponse ret = new InstaMojoResponse();

        ret.setData(convert(res.getData()));

        return ret;
    }

    /**
     * Copies the order id, payment id and access token as received, with no checks.
     */
    private static InstaMojoResponseData convert(io.app.utsav.data.network.models.InstaMojoResponseData res) {
        InstaMojoResponseData ret = new InstaMojoResponseData();

        ret.setOrderID(res.getOrderID());
        ret.setPaymentID(res.getPaymentID());
        ret.setAccessToken(res.getAccessToken());

        return ret;
    }

    /**
     * Same five-field copy as the PaymentResult overload, written into a CancelOrderResult. res
     * must be non-null.
     */
    public static CancelOrderResult convertCancelOrderResult(CommonResponse res) {
        CancelOrderResult ret = new CancelOrderResult();

        ret.setStatus(res.getStatus());
        ret.setMessage(res.getMessage());
        ret.setSuccess(res.getSuccess());
        ret.setStatusCode(res.getStatusCode());
        ret.setError(res.getError());

        return ret;
    }
}
