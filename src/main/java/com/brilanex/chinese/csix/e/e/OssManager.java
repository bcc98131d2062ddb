/*
 * Lists and links lesson files in an OSS bucket through one lazily created client. The endpoint,
 * bucket and access keys come from string resources. listFiles turns a bucket listing into name
 * and key pairs, and getSignedUrl turns a key into a time-limited URL.
 */
package com.brilanex.chinese.csix.e.e;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.brilanex.chinese.csix.App;
import com.brilanex.chinese.csix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson files in the OSS bucket: listing and signed links.
 */
public class OssManager {
    /**
     * Lifetime of signed links in seconds: 3600 is one hour.
     */
    private static final long URL_EXPIRE_SECONDS = 3600;
    private static OssManager instance;
    private final OSSClient client;
    private final String bucket;

    private OssManager(Context context) {
        ClientConfiguration configuration = new ClientConfiguration();
        // Path-style access puts the bucket in the URL path rather than in the host name.
        configuration.setPathStyleAccessEnable(true);
        configuration.setHttpDnsEnable(false);
        client = new OSSClient(context, context.getString(R.string.oss_endpoint),
                new OSSPlainTextAKSKCredentialProvider(context.getString(R.string.oss_access_key_id),
                        context.getString(R.string.oss_access_key_secret)), configuration);
        bucket = context.getString(R.string.oss_bucket);
    }

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            // Created on the first call; synchronized keeps two threads from building two clients.
            instance = new OssManager(App.getContext());
        }
        return instance;
    }

    /** Lists the files under prefix (a folder) off the main thread. */
    public void listFiles(String prefix, OssListCallback callback) {
        // The prefix is made a folder, so "lessons" lists "lessons/…" and not also "lessons2/…".
        String folder = prefix.endsWith("/") ? prefix : prefix + "/";
        ListObjectsRequest request = new ListObjectsRequest(bucket);
        request.setPrefix(folder);
        client.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                List<OssFileItem> files = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    // The name is the key less the folder, so "lessons/intro.mp4" gives
                    // "intro.mp4". The folder's own key gives an empty name and sub-folder markers
                    // end in "/", so both are skipped. A file in a sub-folder keeps its path, as
                    // in "sub/a.mp4".
                    String name = summary.getKey().substring(folder.length());
                    if (!name.isEmpty() && !name.endsWith("/")) {
                        files.add(new OssFileItem(name, summary.getKey()));
                    }
                }
                callback.onListLoaded(files);
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                // Client and service failures both give null, so a caller cannot tell them apart.
                callback.onListLoaded(null);
            }
        });
    }

    /** A link to the object that the bucket accepts for an hour, or null when it can't be signed. */
    public String getSignedUrl(String key) {
        try {
            return client.presignConstrainedObjectURL(bucket, key, URL_EXPIRE_SECONDS);
        } catch (ClientException e) {
            e.printStackTrace();
            return null;
        }
    }
}
