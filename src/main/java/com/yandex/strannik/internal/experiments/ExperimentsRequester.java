/*
 * Fetches experiment values for this device from the backend and hands the parsed result to
 * ExperimentsHolder. The request is built from the device id, optional test ids and the backend's
 * common params. The environment field picks which backend client is used. Any failure is logged
 * and swallowed, so callers never see an error and stored experiments stay as they were.
 */
package com.yandex.strannik.internal.experiments;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.DeviceIdHolder;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.ExperimentsResult;

import java.util.Map;

public class ExperimentsRequester {

    public final EnvironmentRegistry clientChooser;

    public final ExperimentsHolder experimentsHolder;

    public final DeviceIdHolder deviceIdHolder;

    /**
     * Public and mutable: whichever environment is set when requestExperiments runs picks the
     * backend client.
     */
    public Environment environment = Environment.DEFAULT;

    /**
     * Sent as the test_ids query parameter; stays null unless a caller assigns it.
     */
    public String testIds = null;

    public ExperimentsRequester(EnvironmentRegistry clientChooser, ExperimentsHolder experimentsHolder, DeviceIdHolder deviceIdHolder, EventReporter eventReporter) {
        this.clientChooser = clientChooser;
        this.experimentsHolder = experimentsHolder;
        this.deviceIdHolder = deviceIdHolder;
    }

    public final void requestExperiments() {
        Logger.debug("e", "networkRequest()");
        // Experiments are keyed by device id, so without one the method returns before any
        // request. It makes no retry of its own.
        String deviceId = this.deviceIdHolder.getDeviceIdentifiers().deviceId;
        if (deviceId == null) {
            Logger.warn("e", "Unknown device id, experiments will be updated later");
            return;
        }
        ApiRequester apiRequester = this.clientChooser.getBackendClient(this.environment);
        try {
            String testIds = this.testIds;
            ApiUrl apiUrl = apiRequester.apiUrl;
            // Common request params from the backend's provider, sent as form fields alongside the
            // query parameters.
            Map<String, String> params = apiRequester.paramsProvider.getParams(null, null);
            ApiRequestBuilder builder = apiUrl.newRequestBuilder();
            builder.setPath("/1/bundle/experiments/by_device_id/");
            builder.addQueryParam("device_id", deviceId);
            builder.addQueryParam("test_ids", testIds);
            builder.addFormFields(params);
            ExperimentsResult parseExperiments = ResponseParser.parseExperimentsResponse(apiRequester.execute(builder.build()));
            // Runs only after execution and parsing both succeed, so a failed fetch never partly
            // updates the holder.
            this.experimentsHolder.update(parseExperiments);
        } catch (Exception e) {
            Logger.debug("e", "networkRequest()", e);
        }
    }
}
