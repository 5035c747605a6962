package io.app.utsav.data.repository.datastore;

import java.util.Map;

/***
 * Base datastore; Implements basic CRUD operations
 */
public interface Datastore<T> {

    /**
     * Shared message text for implementations that reject an operation.
     */
    String UNSUPPORTED_MESSAGE = "This operation is currently not supported";

    /**
     * Inserts the provided model into the datastore based on the parameters provided
     * @param model model to be inserted into the data store
     * @param params additional parameters to be provided
     */
    boolean insert(T model, Map<String, String> params) throws Exception;

    boolean update(T model, Map<String, String> params) throws Exception;

    T get(Object id, Map<String, String> params) throws Exception;

    boolean delete(T model, Map<String, String> params) throws Exception;

    class Validator {

        /**
         * Only the string "0" counts as valid. Null or empty input gives false, and so does any
         * other value, including "1".
         */
        public static boolean isValid(String status) {
            boolean result = false;
            // The null test runs before length(), so a null status returns false rather than
            // throwing.
            if (null == status || status == null || status.length() <= 0) {
                result = false;
            } else if (status.equalsIgnoreCase("0")) {
                result = true;
            }
            return result;
        }
    }
}
