/*
 * MockMvc tests for the REST controller under /notes and the form controller under /note-pages,
 * run against the full example context. Each test's transaction is rolled back afterwards. The
 * note helper saves directly through NoteService to set up data before the HTTP calls.
 */
package live.jialing.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

/**
 * The REST and page controllers of the example, through MockMvc.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
@Transactional
public class NoteWebTest {

    @Resource
    private MockMvc mvc;

    @Resource
    private NoteService noteService;

    @Resource
    private NoteRepository noteRepository;

    /**
     * Saves through the service rather than over HTTP, so setup does not depend on the endpoints
     * under test.
     */
    private Note note(String title) {
        Note note = new Note();
        note.setTitle(title);
        return noteService.add(note);
    }

    @Test
    public void createThenReadById() throws Exception {
        // Create binds form parameters, not a JSON body.
        mvc.perform(post("/notes").param("title", "first")).andExpect(status().isOk());
        // This is the only note in the transaction, so index 0 is the one just created.
        Long id = noteRepository.findAll().get(0).getId();
        mvc.perform(get("/notes/" + id)).andExpect(jsonPath("$.title").value("first"));

        // An empty title fails NotBlank and gives 400, and nothing is saved, so the count stays 1.
        mvc.perform(post("/notes").param("title", "")).andExpect(status().isBadRequest());
        assertThat(noteRepository.count()).isEqualTo(1);
    }

    @Test
    public void pageInDataTablesForm() throws Exception {
        note("first");
        note("fifth");
        note("second");
        // search_title fi matches first and fifth only; start 1 with length 1 asks for the second
        // match. sEcho must be echoed back, totals count the 2 matches, length 1 makes 2 pages,
        // and the test expects fifth on that page.
        mvc.perform(get("/notes").param("sEcho", "3").param("search_title", "fi")
                .param("iDisplayStart", "1").param("iDisplayLength", "1"))
                .andExpect(jsonPath("$.sEcho").value("3"))
                .andExpect(jsonPath("$.iTotalRecords").value(2))
                .andExpect(jsonPath("$.iTotalDisplayRecords").value(2))
                .andExpect(jsonPath("$.iTotalPages").value(2))
                .andExpect(jsonPath("$.aaData[*].title").value(Matchers.contains("fifth")));
        // A length of -1 must return all 3 notes on one page.
        mvc.perform(get("/notes").param("iDisplayLength", "-1"))
                .andExpect(jsonPath("$.aaData.length()").value(3));
    }

    @Test
    public void updateWithoutIdFieldThenDelete() throws Exception {
        Long id = note("first").getId();
        // PUT carries only the title, and the id comes from the path.
        mvc.perform(put("/notes/" + id).param("title", "changed")).andExpect(status().isOk());
        assertThat(noteRepository.findOne(id).getTitle()).isEqualTo("changed");

        mvc.perform(delete("/notes/" + id)).andExpect(status().isOk());
        // After delete, a lookup by id finds nothing.
        assertThat(noteRepository.findOne(id)).isNull();
    }

    @Test
    public void pageFormBindsDateAndRedirects() throws Exception {
        // The createDate text in yyyy-MM-dd HH:mm:ss form must be bound to a LocalDateTime.
        String location = mvc.perform(post("/note-pages").param("title", "x").param("createDate", "2026-12-01 10:11:12"))
                .andReturn().getResponse().getRedirectedUrl();
        Note saved = noteRepository.findAll().get(0);
        assertThat(location).isEqualTo("/notes/" + saved.getId());
        assertThat(saved.getCreateDate()).isEqualTo(LocalDateTime.of(2026, 12, 1, 10, 11, 12));

        // A blank title fails validation, and the error/500 view must show the violation text for
        // title.
        mvc.perform(post("/note-pages").param("title", " "))
                .andExpect(status().isInternalServerError())
                .andExpect(view().name("error/500"))
                .andExpect(content().string(Matchers.containsString("<p>title: ")));
        // Month 13 cannot be parsed, so binding fails and the error view names createDate.
        mvc.perform(post("/note-pages").param("title", "z").param("createDate", "2026-13-01"))
                .andExpect(view().name("error/500"))
                .andExpect(content().string(Matchers.containsString("createDate")));
        // Neither failed post stored a note, so only x is left.
        assertThat(noteRepository.count()).isEqualTo(1);
    }
}
