package io.synerix.core;

import java.util.List;

import lombok.Value;
import org.apiguardian.api.API;

@Value
@API(status = API.Status.EXPERIMENTAL)
public class Scenario {
    String name;
    // Resolved steps: definitions expanded and {element} replaced by its locator.
    List<String> steps;
}
