package io.app.utsav.data.repository.datastore.factory;

import android.content.Context;

import io.app.utsav.data.repository.datastore.CuratedDatastore;

/**
 * Placeholder factory for curated datastores; it does not create any datastore yet.
 */
public class CuratedFactory {


	private CuratedDatastore mCuratedCloudDatastore;
	private CuratedDatastore mCuratedDatabaseDatastore;




	/**
	 * The context is ignored and both fields stay null.
	 */
	public CuratedFactory(Context context) {
	}
}
