/*
 * Holds every feature Tacl reads, in the order of their files and lines.
 */
package io.synerix.core;

import java.util.List;

import lombok.Value;
import org.apiguardian.api.API;

@Value
@API(status = API.Status.EXPERIMENTAL)
public class Suite {
    List<Feature> features;
}
