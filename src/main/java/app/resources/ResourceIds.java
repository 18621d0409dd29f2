/*
 * Holds fixed int arrays of numeric values and int constants that name positions inside those
 * arrays. A caller picks an array such as styleableIds12 and reads the element at
 * styleableIds12Index5, which is position 5. All members are static final values written as
 * literals, so nothing here is computed at run time. Each constant named styleableIdsXXIndexN
 * equals N. Checked one by one, every such constant is smaller than the length of array XX.
 */
package app.resources;

/**
 * Declared abstract and given only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class ResourceIds {
    // Attribute index constants, named after the array they index and their position in it.
    public static final int styleableIds01Index0 = 0;
    /**
     * Each of these is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies its value into the code that uses it. A changed value reaches callers
     * only after they are recompiled.
     */
    public static final int styleableIds01Index1 = 1;
    public static final int styleableIds01Index2 = 2;
    public static final int styleableIds01Index3 = 3;
    /**
     * Only some positions of styleableIds01 have names; positions such as 4, 5, 6, 8, 11 and 12
     * have none, but their entries are still present in the array.
     */
    public static final int styleableIds01Index7 = 7;
    public static final int styleableIds01Index9 = 9;
    public static final int styleableIds01Index10 = 10;
    public static final int styleableIds01Index13 = 13;
    public static final int styleableIds01Index15 = 15;
    public static final int styleableIds01Index17 = 17;
    public static final int styleableIds01Index20 = 20;
    public static final int styleableIds01Index22 = 22;
    public static final int styleableIds01Index25 = 25;
    public static final int styleableIds01Index26 = 26;
    public static final int styleableIds01Index27 = 27;
    /**
     * This is the last slot of styleableIds01, which has 29 entries, positions 0 through 28.
     */
    public static final int styleableIds01Index28 = 28;
    /**
     * Constants for different arrays share numbers but not targets: styleableIds02Index0 and
     * styleableIds03Index0 are both 0, yet they select 16842931 and 16843071 from their own
     * one-entry arrays.
     */
    public static final int styleableIds02Index0 = 0;
    public static final int styleableIds03Index0 = 0;
    /**
     * Worked example: styleableIds05Index3 = 3 selects 2130903202 from styleableIds05.
     * styleableIds01 holds that same value at position 13, so one value can sit at different
     * positions depending on which array is read.
     */
    public static final int styleableIds05Index0 = 0;
    public static final int styleableIds05Index2 = 2;
    public static final int styleableIds05Index3 = 3;
    public static final int styleableIds05Index4 = 4;
    public static final int styleableIds05Index5 = 5;
    /**
     * styleableIds09 has no named position 0, although its first entry, 16843033, is still there.
     */
    public static final int styleableIds09Index1 = 1;
    public static final int styleableIds09Index2 = 2;
    public static final int styleableIds09Index3 = 3;
    public static final int styleableIds11Index0 = 0;
    public static final int styleableIds11Index1 = 1;
    public static final int styleableIds11Index2 = 2;
    public static final int styleableIds11Index3 = 3;
    public static final int styleableIds11Index4 = 4;
    public static final int styleableIds11Index5 = 5;
    public static final int styleableIds11Index6 = 6;
    /**
     * styleableIds12 has 22 entries; positions 0, 16, 17, 20 and 21 are left without a name.
     */
    public static final int styleableIds12Index1 = 1;
    public static final int styleableIds12Index2 = 2;
    public static final int styleableIds12Index3 = 3;
    public static final int styleableIds12Index4 = 4;
    public static final int styleableIds12Index5 = 5;
    public static final int styleableIds12Index6 = 6;
    public static final int styleableIds12Index7 = 7;
    public static final int styleableIds12Index8 = 8;
    public static final int styleableIds12Index9 = 9;
    public static final int styleableIds12Index10 = 10;
    public static final int styleableIds12Index11 = 11;
    public static final int styleableIds12Index12 = 12;
    public static final int styleableIds12Index13 = 13;
    public static final int styleableIds12Index14 = 14;
    public static final int styleableIds12Index15 = 15;
    public static final int styleableIds12Index18 = 18;
    public static final int styleableIds12Index19 = 19;
    /**
     * This is the only named position in styleableIds13, which has 127 entries; position 117 holds
     * 2130903368.
     */
    public static final int styleableIds13Index117 = 117;
    public static final int styleableIds14Index0 = 0;
    public static final int styleableIds18Index0 = 0;
    public static final int styleableIds18Index1 = 1;
    public static final int styleableIds18Index2 = 2;
    public static final int styleableIds18Index3 = 3;
    public static final int styleableIds18Index4 = 4;
    public static final int styleableIds18Index5 = 5;
    public static final int styleableIds18Index6 = 6;
    public static final int styleableIds18Index7 = 7;
    public static final int styleableIds18Index8 = 8;
    /**
     * Both entries of styleableIds20 are named, so these two constants cover the whole array.
     */
    public static final int styleableIds20Index0 = 0;
    public static final int styleableIds20Index1 = 1;
    public static final int styleableIds21Index0 = 0;
    public static final int styleableIds21Index1 = 1;
    public static final int styleableIds21Index2 = 2;
    public static final int styleableIds21Index3 = 3;
    public static final int styleableIds21Index4 = 4;
    public static final int styleableIds21Index5 = 5;
    /**
     * Positions 0 through 22 cover all 23 entries of styleableIds22, so every slot of that array
     * has a name.
     */
    public static final int styleableIds22Index0 = 0;
    public static final int styleableIds22Index1 = 1;
    public static final int styleableIds22Index2 = 2;
    public static final int styleableIds22Index3 = 3;
    public static final int styleableIds22Index4 = 4;
    public static final int styleableIds22Index5 = 5;
    public static final int styleableIds22Index6 = 6;
    public static final int styleableIds22Index7 = 7;
    public static final int styleableIds22Index8 = 8;
    public static final int styleableIds22Index9 = 9;
    public static final int styleableIds22Index10 = 10;
    public static final int styleableIds22Index11 = 11;
    public static final int styleableIds22Index12 = 12;
    public static final int styleableIds22Index13 = 13;
    public static final int styleableIds22Index14 = 14;
    public static final int styleableIds22Index15 = 15;
    public static final int styleableIds22Index16 = 16;
    public static final int styleableIds22Index17 = 17;
    public static final int styleableIds22Index18 = 18;
    public static final int styleableIds22Index19 = 19;
    public static final int styleableIds22Index20 = 20;
    public static final int styleableIds22Index21 = 21;
    public static final int styleableIds22Index22 = 22;
    /**
     * Only positions 1, 5, 7 and 8 of the nine entries in styleableIds23 are named.
     */
    public static final int styleableIds23Index1 = 1;
    public static final int styleableIds23Index5 = 5;
    public static final int styleableIds23Index7 = 7;
    public static final int styleableIds23Index8 = 8;
    /**
     * Position 1 of the three entries in styleableIds24 is skipped.
     */
    public static final int styleableIds24Index0 = 0;
    public static final int styleableIds24Index2 = 2;
    public static final int styleableIds26Index0 = 0;
    public static final int styleableIds26Index1 = 1;
    /**
     * styleableIds30 has 16 entries. The named positions jump from 2 to 10, and 10 through 15 run
     * to its end.
     */
    public static final int styleableIds30Index0 = 0;
    public static final int styleableIds30Index1 = 1;
    public static final int styleableIds30Index2 = 2;
    public static final int styleableIds30Index10 = 10;
    public static final int styleableIds30Index11 = 11;
    public static final int styleableIds30Index12 = 12;
    public static final int styleableIds30Index13 = 13;
    public static final int styleableIds30Index14 = 14;
    public static final int styleableIds30Index15 = 15;
    /**
     * styleableIds31 has 30 entries, and every position except 1 is named, up to the last one, 29.
     */
    public static final int styleableIds31Index0 = 0;
    public static final int styleableIds31Index2 = 2;
    public static final int styleableIds31Index3 = 3;
    public static final int styleableIds31Index4 = 4;
    public static final int styleableIds31Index5 = 5;
    public static final int styleableIds31Index6 = 6;
    public static final int styleableIds31Index7 = 7;
    public static final int styleableIds31Index8 = 8;
    public static final int styleableIds31Index9 = 9;
    public static final int styleableIds31Index10 = 10;
    public static final int styleableIds31Index11 = 11;
    public static final int styleableIds31Index12 = 12;
    public static final int styleableIds31Index13 = 13;
    public static final int styleableIds31Index14 = 14;
    public static final int styleableIds31Index15 = 15;
    public static final int styleableIds31Index16 = 16;
    public static final int styleableIds31Index17 = 17;
    public static final int styleableIds31Index18 = 18;
    public static final int styleableIds31Index19 = 19;
    public static final int styleableIds31Index20 = 20;
    public static final int styleableIds31Index21 = 21;
    public static final int styleableIds31Index22 = 22;
    public static final int styleableIds31Index23 = 23;
    public static final int styleableIds31Index24 = 24;
    public static final int styleableIds31Index25 = 25;
    public static final int styleableIds31Index26 = 26;
    public static final int styleableIds31Index27 = 27;
    public static final int styleableIds31Index28 = 28;
    public static final int styleableIds31Index29 = 29;
    /**
     * The three entries of styleableIds33 and the three of styleableIds34 are all named.
     */
    public static final int styleableIds33Index0 = 0;
    public static final int styleableIds33Index1 = 1;
    public static final int styleableIds33Index2 = 2;
    public static final int styleableIds34Index0 = 0;
    public static final int styleableIds34Index1 = 1;
    public static final int styleableIds34Index2 = 2;
    /**
     * The entries of each array, this one included, are in ascending numeric order. Inserting or
     * removing an entry shifts every later position, so the IndexN constants for that array would
     * then select different values unless they are renumbered.
     */
    public static final int[] styleableIds01 = new int[]{
            2130903097, 2130903098, 2130903099, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147,
            2130903148, 2130903150, 2130903158, 2130903159, 2130903178, 2130903202, 2130903203, 2130903204,
            2130903205, 2130903206, 2130903213, 2130903216, 2130903237, 2130903247, 2130903266, 2130903270,
            2130903271, 2130903313, 2130903316, 2130903346, 2130903355
    };
    /**
     * A one-entry array: 0 is its only valid position, and styleableIds02Index0 names it.
     */
    public static final int[] styleableIds02 = new int[]{
            16842931
    };
    public static final int[] styleableIds03 = new int[]{
            16843071
    };
    /**
     * An empty array of length 0: any index into it throws ArrayIndexOutOfBoundsException, and no
     * constant names a position in it. The same holds for styleableIds08.
     */
    public static final int[] styleableIds04 = new int[]{
    };
    public static final int[] styleableIds05 = new int[]{
            2130903097, 2130903098, 2130903126, 2130903202, 2130903316, 2130903355
    };
    /**
     * styleableIds06 is one of the arrays with no named positions here. The others are 04, 07, 08,
     * 10, 15, 16, 17, 19, 25, 27, 28, 29 and 32.
     */
    public static final int[] styleableIds06 = new int[]{
            2130903182, 2130903214
    };
    public static final int[] styleableIds07 = new int[]{
            16842994, 2130903111, 2130903112, 2130903226, 2130903227, 2130903243, 2130903294, 2130903295
    };
    public static final int[] styleableIds08 = new int[]{
    };
    public static final int[] styleableIds09 = new int[]{
            16843033, 2130903307, 2130903344, 2130903345
    };
    public static final int[] styleableIds10 = new int[]{
            16843074, 2130903341, 2130903342, 2130903343
    };
    public static final int[] styleableIds11 = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * styleableIds12 has 22 entries. Its first value, 16842804, is also the first entry of
     * styleableIds11.
     */
    public static final int[] styleableIds12 = new int[]{
            16842804, 2130903092, 2130903093, 2130903094, 2130903095, 2130903096, 2130903163, 2130903164,
            2130903165, 2130903166, 2130903168, 2130903169, 2130903170, 2130903171, 2130903179, 2130903186,
            2130903188, 2130903197, 2130903218, 2130903221, 2130903324, 2130903335
    };
    /**
     * The largest array, with 127 entries, positions 0 through 126.
     */
    public static final int[] styleableIds13 = new int[]{
            16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055,
            2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
            2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071,
            2130903072, 2130903073, 2130903077, 2130903079, 2130903080, 2130903081, 2130903082, 2130903091,
            2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903114, 2130903115,
            2130903121, 2130903122, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135,
            2130903136, 2130903137, 2130903138, 2130903140, 2130903149, 2130903155, 2130903156, 2130903157,
            2130903160, 2130903162, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903204,
            2130903212, 2130903222, 2130903223, 2130903224, 2130903225, 2130903228, 2130903229, 2130903230,
            2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903256, 2130903257,
            2130903258, 2130903265, 2130903267, 2130903275, 2130903276, 2130903277, 2130903278, 2130903284,
            2130903287, 2130903288, 2130903289, 2130903297, 2130903298, 2130903320, 2130903325, 2130903326,
            2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334,
            2130903356, 2130903357, 2130903358, 2130903359, 2130903366, 2130903368, 2130903369, 2130903370,
            2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377
    };
    public static final int[] styleableIds14 = new int[]{
            2130903083
    };
    public static final int[] styleableIds15 = new int[]{
            16843016, 2130903118, 2130903119, 2130903120
    };
    public static final int[] styleableIds16 = new int[]{
            16843015, 2130903109, 2130903116, 2130903117
    };
    public static final int[] styleableIds17 = new int[]{
            2130903089, 2130903090, 2130903102, 2130903129, 2130903167, 2130903199, 2130903296, 2130903337
    };
    /**
     * Nine entries, all named by styleableIds18Index0 through styleableIds18Index8.
     */
    public static final int[] styleableIds18 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903159, 2130903161, 2130903240, 2130903292
    };
    /**
     * Its first value, 16842931, is also the single entry of styleableIds02.
     */
    public static final int[] styleableIds19 = new int[]{
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] styleableIds20 = new int[]{
            16843436, 16843437
    };
    /**
     * Five of these six values also occur in styleableIds22, at other positions. For example,
     * 16843156 is position 2 here and position 4 there, so styleableIds21Index2 and
     * styleableIds22Index4 select the same value.
     */
    public static final int[] styleableIds21 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * 23 entries, positions 0 through 22.
     */
    public static final int[] styleableIds22 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903054, 2130903074, 2130903075, 2130903085, 2130903142,
            2130903207, 2130903208, 2130903250, 2130903291, 2130903360
    };
    public static final int[] styleableIds23 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903268, 2130903311
    };
    public static final int[] styleableIds24 = new int[]{
            16843126, 16843465, 2130903251
    };
    public static final int[] styleableIds25 = new int[]{
            2130903309
    };
    public static final int[] styleableIds26 = new int[]{
            2130903252, 2130903255
    };
    public static final int[] styleableIds27 = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130903125, 2130903141, 2130903153, 2130903200,
            2130903209, 2130903220, 2130903272, 2130903273, 2130903282, 2130903283, 2130903312, 2130903317,
            2130903367
    };
    public static final int[] styleableIds28 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130903266
    };
    public static final int[] styleableIds29 = new int[]{
            16843044, 16843045, 16843074, 2130903293, 2130903306, 2130903318, 2130903319, 2130903321,
            2130903338, 2130903339, 2130903340, 2130903361, 2130903362, 2130903363
    };
    /**
     * Its last four values, 2130903188, 2130903197, 2130903324 and 2130903335, also appear in
     * styleableIds12. Here they sit at the named positions 12 to 15; in styleableIds12 they sit at
     * the unnamed positions 16, 17, 20 and 21.
     */
    public static final int[] styleableIds30 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903188, 2130903197, 2130903324, 2130903335
    };
    /**
     * Values 2130903143 through 2130903148 sit at positions 5 to 10 here but at positions 3 to 8
     * in styleableIds01, so the two arrays' constants cannot be swapped.
     */
    public static final int[] styleableIds31 = new int[]{
            16842927, 16843072, 2130903110, 2130903127, 2130903128, 2130903143, 2130903144, 2130903145,
            2130903146, 2130903147, 2130903148, 2130903237, 2130903238, 2130903239, 2130903241, 2130903245,
            2130903246, 2130903266, 2130903313, 2130903314, 2130903315, 2130903346, 2130903347, 2130903348,
            2130903349, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354
    };
    public static final int[] styleableIds32 = new int[]{
            16842752, 16842970, 2130903253, 2130903254, 2130903336
    };
    public static final int[] styleableIds33 = new int[]{
            16842964, 2130903100, 2130903101
    };
    /**
     * The last array has three entries; styleableIds34Index0 through styleableIds34Index2 name all
     * of them.
     */
    public static final int[] styleableIds34 = new int[]{
            16842960, 16842994, 16842995
    };
}
