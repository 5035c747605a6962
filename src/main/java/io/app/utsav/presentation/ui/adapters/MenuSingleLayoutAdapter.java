/*
 * Shows a restaurant menu as swipeable pages, one per menu header, where each page is a
 * RecyclerView listing that header's sections through a MenuSectionRecyclerAdapter. Page views are
 * recycled through mViewList, and section adapters are cached by position in adapterHashMap, so a
 * page shown again keeps its adapter and gets back the scroll state that destroyItem saved in
 * mSavedStateMap. allItemsArray is a flat list of the same item objects the pages display, which
 * lets clearMenu reset quantities across every page. The nested CartDataHolder keeps the cart
 * list, saves each change through the presenter, and notifies cart observers from the presenter's
 * callback; notifyCartChanged also feeds cart quantities back into the menu items.
 */
package io.app.utsav.presentation.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import io.app.utsav.R;
import io.app.utsav.domain.models.MenuHeaderDictionary;
import io.app.utsav.domain.models.MenuItemDictionary;
import io.app.utsav.domain.models.MenuToCartModel;
import io.app.utsav.domain.models.SectionArray;
import io.app.utsav.presentation.presenters.MenuPresenter;
import io.app.utsav.presentation.ui.customviews.SwipeDisabledViewPager;
import io.app.utsav.presentation.utils.Datawarehouse;
import io.app.utsav.presentation.utils.PersistableCart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public class MenuSingleLayoutAdapter extends PagerAdapter {
	/**
	 * Holds references to the item objects inside menuArray rather than copies, so a quantity set
	 * through this list is also seen by the pages' section data.
	 */
	private ArrayList<MenuItemDictionary> allItemsArray;
	ArrayList<MenuHeaderDictionary> menuArray;
	private Context mContext;
	/**
	 * Detached page views waiting for reuse: destroyItem appends to it and getViewForItem takes
	 * from the front.
	 */
	private ArrayList<View> mViewList;

	SwipeDisabledViewPager viewPager_menus;
	int sizeOfServices;
	/**
	 * Passed unchanged to every section adapter the pager creates; the constructor overwrites this
	 * default.
	 */
	String branchIsOpen = "1";

	/**
	 * Keyed by page position, and entries are never removed; setDictionary hands each of them its
	 * header's new sections, and positions past a smaller header count are left unused.
	 */
	private HashMap<Integer, RecyclerView.Adapter> adapterHashMap;
	/**
	 * Layout manager state per page position, written when a page is destroyed and read when its
	 * cached adapter is attached again.
	 */
	private HashMap<Integer, Parcelable> mSavedStateMap;
	private CartDataHolder mDataHolder;
	private MenuPresenter mPresenter;

	public MenuSingleLayoutAdapter(Context context,
			ArrayList<MenuHeaderDictionary> menuArray, String branchIsOpen,
			MenuPresenter presenter) {
		this.mContext = context;
		this.menuArray = menuArray;
		this.branchIsOpen = branchIsOpen;
		this.mPresenter = presenter;
		mViewList = new ArrayList<>();
		adapterHashMap = new HashMap<>();
		mSavedStateMap = new HashMap<>();
		// The holder gets this adapter so that notifyCartChanged can push cart quantities back
		// into the menu through changeDisplayedCartItems.
		mDataHolder = new CartDataHolder(mContext, presenter, this);
		loadAllItems(menuArray);
	}

	/**
	 * Flattens headers, then sections, then items in order; two headers whose sections hold 2 and
	 * 3 items give 5 entries. It does no null checks, so every header and section must carry
	 * non-null lists.
	 */
	private void loadAllItems(
			ArrayList<MenuHeaderDictionary> menuHeaderDictionaryArrayList) {
		// A new list on each call keeps setDictionary from appending a second copy of every item.
		allItemsArray = new ArrayList<>();
		for (int i = 0; i < menuHeaderDictionaryArrayList.size(); i++) {
			MenuHeaderDictionary headerObject = menuHeaderDictionaryArrayList
					.get(i);

			for (int j = 0; j < headerObject.getSectionArray().size(); j++) {
				SectionArray sectionObject = headerObject.getSectionArray()
						.get(j);

				for (int k = 0; k < sectionObject.getItemArray().size(); k++) {
					allItemsArray.add(sectionObject.getItemArray().get(k));
				}
			}
		}
	}

	@Override
	public int getCount() {
		// A null header list gives a pager with no pages.
		return menuArray != null ? menuArray.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup viewGroup, int position) {
		View layout = getViewForItem(viewGroup.getContext(), position);
		try {
			MenuPageHolder holder = (MenuPageHolder) layout.getTag();
			// The first visit to a position builds its adapter and layout manager; later visits
			// reattach the cached adapter and restore the saved scroll state.
			if (!adapterHashMap.containsKey(position)) {
				MenuSectionRecyclerAdapter adapter = new MenuSectionRecyclerAdapter(
						(Activity) viewGroup.getContext(),
						menuArray.get(position).getSectionArray(),
						branchIsOpen, position,mPresenter);

				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
						viewGroup.getContext(), LinearLayoutManager.VERTICAL,
						false);
				linearLayoutManager.setAutoMeasureEnabled(true);

				holder.recyclerView.setLayoutManager(linearLayoutManager);
				holder.recyclerView.setAdapter(adapter);
				adapterHashMap.put(position, adapter);
			} else {
				holder.recyclerView.setAdapter(adapterHashMap.get(position));
				if (mSavedStateMap.containsKey(position)) {
					holder.recyclerView
							.getLayoutManager()
							.onRestoreInstanceState(mSavedStateMap.get(position));
				}

			}

			// The page joins the container only after its list is wired up; any exception is
			// printed and the view is returned without being added.
			viewGroup.addView(layout);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layout;
	}

	private View getViewForItem(Context c, int position) {
		View convertView;
		if (mViewList != null && mViewList.size() > 0) {
			convertView = mViewList.remove(0);
		} else {
			// Inflated without a parent because the pager adds it itself; the holder stored as the
			// tag travels with the view when it is reused.
			convertView = LayoutInflater.from(c).inflate(
					R.layout.fragment_recyclerview, null);
			MenuPageHolder viewHolder = new MenuPageHolder(convertView);
			convertView.setTag(viewHolder);
		}
		return convertView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View removeView = (View) object;
		MenuPageHolder holder = (MenuPageHolder) removeView.getTag();
		// Saving state before removal is what lets instantiateItem put the list back at the same
		// scroll offset; the view is then queued for reuse.
		mSavedStateMap.put(position, holder.recyclerView.getLayoutManager()
				.onSaveInstanceState());
		container.removeView(removeView);
		mViewList.add(removeView);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so identity comparison
		// is enough.
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Falls back to an empty title when there are no headers or the lookup throws.
		String title = "";
		try {
			if (menuArray != null && menuArray.size() > 0)
				title = menuArray.get(position).getMenuHeading();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return title;
	}

	/**
	 * Replaces the header list, rebuilds allItemsArray from it and gives each cached page adapter
	 * the sections of its header.
	 */
	public void setDictionary(ArrayList<MenuHeaderDictionary> menuArray) {
		// Assigned before the try, so getCount reports the new size even if rebuilding the items
		// or the page sections fails.
		this.menuArray = menuArray;
		try {
			loadAllItems(menuArray);
			updateAllDictionaries(menuArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	public CartDataHolder getDataHolder() {
		return mDataHolder;
	}

	/**
	 * Resets the quantity of every dish, on pages shown or not, then redraws the pages that have
	 * been shown at least once.
	 */
	public void clearMenu() throws Exception {
		// setQuantity keeps the string form in step with the number, here "0".
		for (MenuItemDictionary itemDictionary : allItemsArray) {
			if (itemDictionary.getQty() > 0) {
				itemDictionary.setQty(0);
				itemDictionary.setQuantity(String.valueOf(itemDictionary.getQty()));
			}
		}
		// Only pages shown at least once have an adapter to redraw; each is cast to
		// MenuSectionRecyclerAdapter.
		for (RecyclerView.Adapter adapter : adapterHashMap.values()) {
			((MenuSectionRecyclerAdapter) adapter).clearAllItemQuantities();
		}
	}

	public RecyclerView.Adapter getAdapterForMenuPageAt(int position)
			throws Exception {
		// Returns null for a page that has never been instantiated.
		return (adapterHashMap != null && adapterHashMap.containsKey(position)) ? adapterHashMap
				.get(position) : null;
	}

	public void setDictionaryForMenuPageFor(int page,
			ArrayList<SectionArray> arrayList) {
		// For a page never shown there is no cached adapter; the resulting exception is printed
		// and nothing changes.
		try {
			((MenuSectionRecyclerAdapter) adapterHashMap.get(page))
					.setSectionList(arrayList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void SearchFilterData(int viewPagerPosition, String query)
			throws Exception {
		// A page that has not been shown yet has no adapter, so the query is ignored for it.
		if (adapterHashMap.containsKey(viewPagerPosition))
			((MenuSectionRecyclerAdapter) adapterHashMap
					.get(viewPagerPosition)).SearchFilterData(query);
		;
	}

	/**
	 * Adds the quantities of the given cart items to the matching menu items
	 * (by item id) and pushes the updated sections to every menu page.
	 * */
	private void changeDisplayedCartItems(
			MenuToCartModel<MenuItemDictionary> model) throws Exception {
		// Items match cart entries by item id, ignoring case, and the cart quantity is added to
		// the menu quantity: a menu qty of 1 and a cart qty of 2 give 3. Several cart entries with
		// the same id each add their own quantity.
		if (menuArray != null && model != null && model.getList() != null) {
			for (int i = 0; i < menuArray.size(); i++) {
				MenuHeaderDictionary headerObject = menuArray.get(i);

				if (headerObject.getSectionArray() != null
						&& headerObject.getSectionArray().size() > 0) {
					for (int j = 0; j < headerObject.getSectionArray().size(); j++) {
						SectionArray sectionObject = headerObject
								.getSectionArray().get(j);
						if (sectionObject.getItemArray() != null
								&& sectionObject.getItemArray().size() > 0) {
							for (int k = 0; k < sectionObject.getItemArray()
									.size(); k++) {

								MenuItemDictionary itemdict = sectionObject
										.getItemArray().get(k);
								for (int l = 0; l < model.getList().size(); l++) {
									MenuItemDictionary updict = model.getList()
											.get(l);
									if (itemdict.getItemID().equalsIgnoreCase(
											updict.getItemID())) {
										Log.e("changeDisplayed", "id = "
												+ itemdict.getId()
												+ ", CustCSV = "
												+ itemdict
														.getCustomisationItemCSV()
												+ ", qty = "
												+ itemdict.getQty());
										int qty = itemdict.getQty()
												+ updict.getQty();
										itemdict.setQty(qty);
										itemdict.setQuantity(String.valueOf(qty));
										Log.e("changeDisplayed updated", "id = "
												+ itemdict.getId()
												+ ", qty = "
												+ itemdict.getQty());
									}
								}
							}
						}
					}
				}
			}
		}
		// Pushes the updated sections to every page that already has an adapter.
		updateAllDictionaries(menuArray);
	}

	private void updateAllDictionaries(ArrayList<MenuHeaderDictionary> menuArray)
			throws Exception {
		// Page index i is the header's index, matching how instantiateItem chose sections.
		for (int i = 0; i < menuArray.size(); i++) {
			MenuHeaderDictionary headerObject = menuArray.get(i);
			setDictionaryForMenuPageFor(i, headerObject.getSectionArray());
		}
	}

	private class MenuPageHolder {
		public RecyclerView recyclerView;

		public MenuPageHolder(View view) {
			// Looked up once per inflated view; reused views keep this holder through their tag.
			recyclerView = (RecyclerView) view
					.findViewById(R.id.reclerview_menu);
		}

	}

	/**
	 * Every change to the cart list goes through notifyObservers, which saves the list through the
	 * presenter first and tells observers only from the presenter's callback.
	 */
	public static class CartDataHolder implements
			Datawarehouse<MenuItemDictionary> {
		LinkedList<MenuItemDictionary> dictionaries;
		LinkedList<Datawarehouse.CartObserver> observers;
		private PersistableCart mPresenter;
		private Context mContext;
		private String itemJson;
		private String cartItems;
		private final MenuSingleLayoutAdapter adapter;

		public CartDataHolder(Context context, PersistableCart presenter,
				MenuSingleLayoutAdapter adapter) {
			this.adapter = adapter;
			this.mContext = context;
			this.mPresenter = presenter;
			dictionaries = new LinkedList<MenuItemDictionary>();
			observers = new LinkedList<Datawarehouse.CartObserver>();
		}

		@Override
		public void addCartObserver(Datawarehouse.CartObserver observer) {
			observers.add(observer);
		}

		@Override
		public void removeCartObserver(Datawarehouse.CartObserver observer) {
			observers.remove(observer);
		}

		@Override
		public void addToCart(MenuItemDictionary model) {
			dictionaries.add(model);
			notifyObservers();
		}

		@Override
		public void updateCart(MenuItemDictionary model) {
			// When the model is not in the cart, replaceIndex stays 0 and a positive quantity puts
			// it at the front; when it is, the stored entry is replaced at the same index, or
			// dropped if the quantity is 0.
			int replaceIndex = 0;
			if (dictionaries.contains(model)) {
				int itemIndx = dictionaries.indexOf(model);
				MenuItemDictionary curritem = dictionaries.get(itemIndx);
				Log.e("updateCart remove", new Gson().toJson(curritem));
				// The replacement keeps the stored entry's selection dictionary and selected
				// customisations.
				model.setSelectionDictionary(curritem.getSelectionDictionary());
				model.setSelectedCustomisationArray(curritem
						.getSelectedCustomisationArray());
				replaceIndex = dictionaries.indexOf(model);
				dictionaries.remove(model);
			}
			if (model.getQty() > 0) {
				Log.e("updateCart add", new Gson().toJson(model));
				dictionaries.add(replaceIndex, model);
			}
			notifyObservers();
		}

		@Override
		public void deleteFromCart(MenuItemDictionary model) {
			// A positive quantity goes through updateCart, which notifies observers itself, so
			// observers are told twice on that path.
			if (dictionaries != null && dictionaries.size() > 0) {
				if (dictionaries.contains(model)) {
					if (model.getQty() > 0)
						updateCart(model);
					else
						dictionaries.remove(model);
				}
			}
			notifyObservers();
		}

		/**
		 * For a customised item ("1") with a positive quantity, a clone with quantity 0 goes to
		 * updateCart, which then does not reinsert it; the caller's object keeps its quantity.
		 */
		public void deleteFromCart(MenuItemDictionary model, boolean menu) {
			try {
				if (dictionaries != null && dictionaries.size() > 0) {
					if (dictionaries.contains(model)) {
						if (model.getQty() > 0) {
							if (model.getIsCustomise().equalsIgnoreCase("1")) {
								model = model.clone();
								model.setQty(0);
								model.setQuantity(String.valueOf(model.getQty()));
							}
							updateCart(model);
						} else
							dictionaries.remove(model);
					}
				}
				notifyObservers();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}

		@Override
		public MenuItemDictionary getFromCart(int position) {
			// Out-of-range positions give null instead of throwing.
			return (position >= 0 && dictionaries.size() > position) ? dictionaries
					.get(position) : null;
		}

		public void clearCart() {
			dictionaries.clear();
			notifyObservers();
		}

		@Override
		public Collection<MenuItemDictionary> getCart() {
			// Hands out the live list, so callers see later changes and can change it.
			return dictionaries;
		}

		private void notifyObservers() {
			// The presenter gets a snapshot copy of the cart; observers are notified only when it
			// calls the listener back.
			mPresenter.saveItemJson(
					new ArrayList<MenuItemDictionary>(dictionaries),
					new MenuPresenter.CartDataListener() {

						@Override
						public void notifyObservers() {
							try {
								for (Datawarehouse.CartObserver observer : observers) {
									observer.onCartDataChanged();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}

		/**
		 * Tells observers the data is invalid without saving anything.
		 */
		private void notifyInvalidated() {
			try {
				for (Datawarehouse.CartObserver observer : observers) {
					observer.onCartDataInvalidated();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The cart contents are replaced first, then the same quantities are added into the menu
		 * items, and the new cart is saved and observers notified last.
		 */
		public void notifyCartChanged(MenuToCartModel<MenuItemDictionary> model)
				throws Exception {
			dictionaries.clear();
			dictionaries.addAll(model.getList());
			if (adapter != null) {
				adapter.changeDisplayedCartItems(model);
			}
			notifyObservers();
		}
	}
}
