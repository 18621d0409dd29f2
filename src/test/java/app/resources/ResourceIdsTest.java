/*
 * Reads known resource ids out of the styleable arrays in ResourceIds through their index
 * constants. A constant that points into the wrong array, or at the wrong slot, breaks the match.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResourceIdsTest {

    @Test
    public void eachIndexConstantReadsItsOwnArray() {
        // The same attribute stands at different positions in different arrays.
        assertEquals(2130903202, ResourceIds.styleableIds01[ResourceIds.styleableIds01Index13]);
        assertEquals(2130903202, ResourceIds.styleableIds05[ResourceIds.styleableIds05Index3]);
        assertEquals(2130903355, ResourceIds.styleableIds01[ResourceIds.styleableIds01Index28]);
        assertEquals(2130903368, ResourceIds.styleableIds13[ResourceIds.styleableIds13Index117]);
        assertEquals(16842931, ResourceIds.styleableIds02[ResourceIds.styleableIds02Index0]);
    }
}
