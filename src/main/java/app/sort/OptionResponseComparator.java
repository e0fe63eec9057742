/*
 * Orders OptionResponse values by ascending getOptionPos, using Kotlin's compareValues, which
 * ranks a null position before any non-null one.
 */
package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.OptionResponse;

public final class OptionResponseComparator implements Comparator<OptionResponse> {

    @Override
    public int compare(OptionResponse optionResponse1, OptionResponse optionResponse2) {
        return ComparisonsKt.compareValues(optionResponse1.getOptionPos(), optionResponse2.getOptionPos());
    }

}
